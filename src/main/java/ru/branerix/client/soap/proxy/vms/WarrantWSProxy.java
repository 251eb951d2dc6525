/*
 * Client proxy for the remote warrant SOAP service, covering create, update and removal, list
 * paging, batch building, import by file label and real-time queries. Each typed method sends the
 * InvocationContext and its arguments with the service QName and an operation QName through the
 * shared ServicesConnection. It then unwraps the first reply element, or returns null when the
 * reply is null or empty. The UniversalListProxy methods cast generic arguments to the Warrant
 * types and delegate to save, delete, erase, getCount, getList and getRowIndex. save_internal and
 * the building and real-time calls are not used by the universal methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WarrantBuildingError;
import ru.branerix.ws.objects.vms.WarrantBuildingParams;
import ru.branerix.ws.objects.vms.WarrantBuildingParamsByScheduleTemplate;
import ru.branerix.ws.objects.vms.WarrantRealTime;
import ru.branerix.ws.objects.vms.WarrantRealTimeSearchCriteria;
import ru.branerix.ws.objects.vms.WarrantSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WarrantWSProxy implements UniversalListProxy {
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/warrant/", "WarrantWS");
	
	public static final class SearchResultListWarrant extends SearchResultList<Warrant> {
	}
	
	protected ServicesConnection con;
	
	public WarrantWSProxy(ServicesConnection con_) {
		super();
		con = con_;
	}
	
	/**
	 * delete and erase are separate remote operations taking the same id; invokeVoid gets null as
	 * the result class because nothing is returned.
	 */
	public void delete(InvocationContext ic, Long id) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/warrant/xsd/","delete"),
			new Object[] {ic, id},
			null
		);
	}
	
	public Warrant save(InvocationContext ic, Warrant object) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/warrant/xsd/","save"),
			new Object[] {ic, object},
			Warrant.class
		);
		return (result==null || result.length==0)?null:(Warrant)(result[0]);
	}
	
	public void erase(InvocationContext ic, Long id) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/warrant/xsd/","erase"),
			new Object[] {ic, id},
			null
		);
	}
	
	public Integer getCount(InvocationContext ic, WarrantSearchCriteria sc) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/warrant/xsd/","getCount"),
			new Object[] {ic, sc},
			Integer.class
		);
		return (result==null || result.length==0)?null:(Integer)(result[0]);
	}
	
	public SearchResultListWarrant getList(InvocationContext ic, WarrantSearchCriteria sc) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/warrant/xsd/","getList"),
			new Object[] {ic, sc},
			SearchResultListWarrant.class
		);
		return (result==null || result.length==0)?null:(SearchResultListWarrant)(result[0]);
	}
	
	public Integer getRowIndex(InvocationContext ic, WarrantSearchCriteria sc, Long id) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/warrant/xsd/","getRowIndex"),
			new Object[] {ic, sc, id},
			Integer.class
		);
		return (result==null || result.length==0)?null:(Integer)(result[0]);
	}
	
	/**
	 * Calls a separate save_internal operation with the same argument and result shape as save;
	 * _universalSave uses save, not this method.
	 */
	public Warrant save_internal(InvocationContext ic, Warrant w) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/warrant/xsd/","save_internal"),
			new Object[] {ic, w},
			Warrant.class
		);
		return (result==null || result.length==0)?null:(Warrant)(result[0]);
	}
	
	/**
	 * The first reply element is cast to a WarrantBuildingError array. When the server sends
	 * nothing, the result is null rather than an empty array, so callers need a null check before
	 * iterating.
	 */
	public WarrantBuildingError[] buildWarrantsByScheduleTemplate(InvocationContext ic, WarrantBuildingParamsByScheduleTemplate par) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/warrant/xsd/","buildWarrantsByScheduleTemplate"),
			new Object[] {ic, par},
			WarrantBuildingError[].class
		);
		return (result==null || result.length==0)?null:(WarrantBuildingError[])(result[0]);
	}
	
	/**
	 * Sends fileLabel as a plain string argument; reply handling matches
	 * buildWarrantsByScheduleTemplate.
	 */
	public WarrantBuildingError[] fillWarrantsFromFile(InvocationContext ic, String fileLabel) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/warrant/xsd/","fillWarrantsFromFile"),
			new Object[] {ic, fileLabel},
			WarrantBuildingError[].class
		);
		return (result==null || result.length==0)?null:(WarrantBuildingError[])(result[0]);
	}
	
	/**
	 * Takes its own WarrantRealTimeSearchCriteria rather than WarrantSearchCriteria, so it sits
	 * outside the universal list path.
	 */
	public WarrantRealTime[] getWarrantRealTime(InvocationContext ic, WarrantRealTimeSearchCriteria sc) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/warrant/xsd/","getWarrantRealTime"),
			new Object[] {ic, sc},
			WarrantRealTime[].class
		);
		return (result==null || result.length==0)?null:(WarrantRealTime[])(result[0]);
	}
	
	public Integer buildWarrantByTimetable(InvocationContext ic, WarrantBuildingParams par) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/warrant/xsd/","buildWarrantByTimetable"),
			new Object[] {ic, par},
			Integer.class
		);
		return (result==null || result.length==0)?null:(Integer)(result[0]);
	}
	
	private WarrantSearchCriteria searchCriteria;
	
	/**
	 * A new criteria object on each call keeps the one-row lookup below from altering criteria a
	 * caller already holds.
	 */
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new WarrantSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {
		return ((Warrant)obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
		return getCount((InvocationContext)ic, (WarrantSearchCriteria)sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc, Long id) {
		return getRowIndex((InvocationContext)ic, (WarrantSearchCriteria)sc, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
		return getList((InvocationContext)ic, (WarrantSearchCriteria)sc);
	}

	/**
	 * Restricts a fresh criteria to count 1 and idList [id], loads through getList and returns the
	 * first Warrant, or null for a null or empty reply; for example, id 7 yields idList [7].
	 */
	public Warrant _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		SearchResultList list = (SearchResultList) _universalLoadList(ic, _sc);
		if (list != null && !list.isEmpty())
			return (Warrant) list.getObjList()[0];
		else
			return null;
	}
	
	/**
	 * The cast makes any non-Warrant object fail with ClassCastException before save is called.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) {
		return save((InvocationContext)ic, (Warrant)obj);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		delete((InvocationContext)ic, id);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		erase((InvocationContext)ic, id);
	}
}
