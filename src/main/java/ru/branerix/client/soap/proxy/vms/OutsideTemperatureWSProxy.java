/*
 * Exposes a remote SOAP service for outside temperature records through typed methods and the
 * UniversalListProxy interface. Calls go through the shared ServicesConnection: the context and
 * arguments are sent as an Object array to SERVICE_QNAME with an operation QName, and element 0 of
 * the reply is the result. The underscore methods cast generic arguments to concrete types and
 * delegate to the typed methods. Fetching one record by id is a getList query restricted to that
 * id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.OutsideTemperatureSearchCriteria;
import ru.branerix.ws.objects.vms.entities.OutsideTemperature;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class OutsideTemperatureWSProxy implements UniversalListProxy {
	/**
	 * Each operation QName uses this namespace plus "xsd/", so the two must be kept in step.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/waybill/temperature/", "OutsideTemperatureWS");
	protected ServicesConnection con;
	private OutsideTemperatureSearchCriteria searchCriteria;
	public OutsideTemperatureWSProxy(ServicesConnection con) {
		this.con = con;
	}
	/**
	 * Fixes the element type in a concrete class, so its class literal can tell invoke what to
	 * build from the reply.
	 */
	public static final class SearchResultListOutsideTemperature extends SearchResultList<OutsideTemperature> {
	}
	
	public void delete(InvocationContext context, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/temperature/xsd/", "delete"), new Object[]{context,id}, null);
	}
	public OutsideTemperature save(InvocationContext context, OutsideTemperature entity) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/temperature/xsd/", "save"), new Object[]{context,entity}, OutsideTemperature.class);
		// Null or empty replies map to null rather than an exception.
		if (result == null || result.length == 0) return null;
		return (OutsideTemperature)result[0];
	}
	public void erase(InvocationContext context, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/temperature/xsd/", "erase"), new Object[]{context,id}, null);
	}
	public Integer getCount(InvocationContext context, OutsideTemperatureSearchCriteria criteria) {
		// The result is null when the reply is empty, so unboxing it without a check throws
		// NullPointerException.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/temperature/xsd/", "getCount"), new Object[]{context,criteria}, Integer.class);
		if (result == null || result.length == 0) return null;
		return (Integer)result[0];
	}
	public SearchResultListOutsideTemperature getList(InvocationContext context, OutsideTemperatureSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/temperature/xsd/", "getList"), new Object[]{context,criteria}, SearchResultListOutsideTemperature.class);
		if (result == null || result.length == 0) return null;
		return (SearchResultListOutsideTemperature)result[0];
	}
	public Integer getRowIndex(InvocationContext context, OutsideTemperatureSearchCriteria criteria, java.lang.Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/temperature/xsd/", "getRowIndex"), new Object[]{context,criteria,id}, Integer.class);
		if (result == null || result.length == 0) return null;
		return (Integer)result[0];
	}

	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Replaces the stored criteria with a new instance each time, so values set on an earlier
		// template are not carried over.
		searchCriteria = new OutsideTemperatureSearchCriteria();
		return searchCriteria;
	}
	@Override
	public java.lang.Long _universalGetId(Object object) {
		return ((ru.branerix.ws.objects.vms.entities.OutsideTemperature)object).getId();
	}
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// Going through Object makes the cast compile whatever the relation of the two context
		// types; a context of another runtime class throws ClassCastException.
		return getCount((InvocationContext)(Object)context, (OutsideTemperatureSearchCriteria)criteria);
	}
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (OutsideTemperatureSearchCriteria)criteria, id);
	}
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext)(Object)context, (OutsideTemperatureSearchCriteria)criteria);
	}
	@Override
	public OutsideTemperature _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// OutsideTemperatureSearchCriteria has to be a CommonSearchCriteria subclass or this cast
		// throws ClassCastException.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Example: id 7 sets count 1 and id list [7], so the list query targets only that record.
		_sc.setCount(1); _sc.setIdList(new Long[] {id});
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// A null or empty list yields null; only after that check is index 0 read.
		if(list == null || list.isEmpty()) return null;
		return (OutsideTemperature) list.getObjList()[0];
	}
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// A non-OutsideTemperature entity fails with ClassCastException before the remote call.
		return save((InvocationContext)(Object)context, (OutsideTemperature)entity);
	}
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)(Object)context, id);
	}
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext)(Object)context, id);
	}
}
