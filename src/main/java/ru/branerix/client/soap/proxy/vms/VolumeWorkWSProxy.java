/*
 * Client-side proxy for the remote VolumeWork SOAP service. Each typed method puts its
 * InvocationContext and arguments into an Object array and passes it to the shared
 * ServicesConnection with the service QName and an operation QName. Value-returning calls unwrap
 * the first reply element, or return null when the reply is null or empty. The _universal methods
 * cast generic arguments and delegate to the typed ones, so generic list screens can work without
 * knowing the entity type.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WorkTerritorialOrderSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VolumeWork;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class VolumeWorkWSProxy implements UniversalListProxy {
	/**
	 * Service name sent with every call; the operation names use the same namespace with an xsd/
	 * suffix.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/territorialorder/volumework/", "VolumeWorkWS");
	
	/**
	 * Non-generic class token passed to invoke for getList replies, since
	 * SearchResultList<VolumeWork> has no class literal of its own.
	 */
	public static final class SearchResultListVolumeWork extends SearchResultList<VolumeWork> {
	}
	
	protected ServicesConnection con;
	
	public VolumeWorkWSProxy(ServicesConnection con_) {
		super();
		con = con_;
	}
	
	public void delete(InvocationContext ic, Long id) {
		// Nothing is returned, so null is given as the result class.
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/territorialorder/volumework/xsd/","delete"),
			new Object[] {ic, id},
			null
		);
	}
	
	public VolumeWork save(InvocationContext ic, VolumeWork object) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/territorialorder/volumework/xsd/","save"),
			new Object[] {ic, object},
			VolumeWork.class
		);
		// A null or empty reply becomes null rather than an exception, so callers must check the
		// returned object.
		return (result==null || result.length==0)?null:(VolumeWork)(result[0]);
	}
	
	public void erase(InvocationContext ic, Long id) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/territorialorder/volumework/xsd/","erase"),
			new Object[] {ic, id},
			null
		);
	}
	
	public Integer getCount(InvocationContext ic, WorkTerritorialOrderSearchCriteria sc) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/territorialorder/volumework/xsd/","getCount"),
			new Object[] {ic, sc},
			Integer.class
		);
		return (result==null || result.length==0)?null:(Integer)(result[0]);
	}
	
	public SearchResultListVolumeWork getList(InvocationContext ic, WorkTerritorialOrderSearchCriteria sc) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/territorialorder/volumework/xsd/","getList"),
			new Object[] {ic, sc},
			SearchResultListVolumeWork.class
		);
		return (result==null || result.length==0)?null:(SearchResultListVolumeWork)(result[0]);
	}
	
	public Integer getRowIndex(InvocationContext ic, WorkTerritorialOrderSearchCriteria sc, Long id) {
		Object[] result = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/territorialorder/volumework/xsd/","getRowIndex"),
			new Object[] {ic, sc, id},
			Integer.class
		);
		return (result==null || result.length==0)?null:(Integer)(result[0]);
	}
	
	private WorkTerritorialOrderSearchCriteria searchCriteria;
	
	/**
	 * Builds a fresh criteria object on every call, so repeated calls never share one instance.
	 */
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new WorkTerritorialOrderSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {
		return ((VolumeWork)obj).getId();
	}

	/**
	 * These casts assume the generic caller passes objects of this package's types; anything else
	 * fails with ClassCastException before a request is sent.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
		return getCount((InvocationContext)ic, (WorkTerritorialOrderSearchCriteria)sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc, Long id) {
		return getRowIndex((InvocationContext)ic, (WorkTerritorialOrderSearchCriteria)sc, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc) {
		return getList((InvocationContext)ic, (WorkTerritorialOrderSearchCriteria)sc);
	}

	/**
	 * Loads one record through the list operation. A new template is limited to one row and to an
	 * id list holding only id, and the first element of the reply is returned; a null or empty
	 * reply gives null. For example, id 42 sends count 1 and idList [42].
	 */
	public VolumeWork _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		SearchResultList list = (SearchResultList) _universalLoadList(ic, _sc);
		if (list != null && !list.isEmpty())
			return (VolumeWork) list.getObjList()[0];
		else
			return null;
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj) {
		return save((InvocationContext)ic, (VolumeWork)obj);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		delete((InvocationContext)ic, id);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
		erase((InvocationContext)ic, id);
	}
}
