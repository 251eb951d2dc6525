/*
 * Wraps one remote SOAP service for operational group records, exposing typed calls plus the
 * generic UniversalListProxy contract. Each typed method packs the invocation context and its
 * arguments into an Object array, sends them through the shared ServicesConnection under
 * SERVICE_QNAME and a per-operation QName, and returns the first element of the reply. The
 * underscore-prefixed methods cast the interface-level context, criteria and entity types to the
 * concrete ones and delegate to the typed methods. The single-record lookup is built on getList.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.OperationalGroup;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class OperationalGroupWSProxy implements UniversalListProxy {
	/**
	 * Every operation QName below uses this namespace with an added "xsd/" segment, so a namespace
	 * change has to be repeated in each of them.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/operationalgroup/", "OperationalGroupWS");
	protected ServicesConnection con;
	private DirectoriesSearchCriteria searchCriteria;
	public OperationalGroupWSProxy(ServicesConnection con) {
		this.con = con;
	}
	/**
	 * The concrete subclass fixes the element type, so getList can hand invoke a class token;
	 * SearchResultList<OperationalGroup>.class cannot be written in Java.
	 */
	public static final class SearchResultListOperationalGroup extends SearchResultList<OperationalGroup> {
	}
	
	/**
	 * Null is passed as the result type because no reply value is read.
	 */
	public void delete(InvocationContext context, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/operationalgroup/xsd/", "delete"), new Object[]{context,id}, null);
	}
	public OperationalGroup save(InvocationContext context, OperationalGroup entity) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/operationalgroup/xsd/", "save"), new Object[]{context,entity}, OperationalGroup.class);
		// A null or empty reply gives null rather than an exception, so callers must check the
		// result.
		if (result == null || result.length == 0) return null;
		return (OperationalGroup)result[0];
	}
	public void erase(InvocationContext context, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/operationalgroup/xsd/", "erase"), new Object[]{context,id}, null);
	}
	/**
	 * The count is a boxed Integer that is null on an empty reply, and unboxing it directly would
	 * throw NullPointerException.
	 */
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/operationalgroup/xsd/", "getCount"), new Object[]{context,criteria}, Integer.class);
		if (result == null || result.length == 0) return null;
		return (Integer)result[0];
	}
	public SearchResultListOperationalGroup getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/operationalgroup/xsd/", "getList"), new Object[]{context,criteria}, SearchResultListOperationalGroup.class);
		if (result == null || result.length == 0) return null;
		return (SearchResultListOperationalGroup)result[0];
	}
	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, java.lang.Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/operationalgroup/xsd/", "getRowIndex"), new Object[]{context,criteria,id}, Integer.class);
		if (result == null || result.length == 0) return null;
		return (Integer)result[0];
	}

	
	/**
	 * Each call creates a new criteria and overwrites the field, so callers can fill the returned
	 * object without changing one handed out earlier.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}
	@Override
	public java.lang.Long _universalGetId(Object object) {
		return ((ru.branerix.ws.objects.vms.entities.OperationalGroup)object).getId();
	}
	/**
	 * Casting through Object lets this compile however the interface context type relates to the
	 * objects one; any other context class still fails with ClassCastException.
	 */
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
	}
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria, id);
	}
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
	}
	@Override
	public OperationalGroup _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// This cast only succeeds if DirectoriesSearchCriteria extends CommonSearchCriteria; the
		// call also replaces the searchCriteria field.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Example: id 42 gives a criteria with count 1 and id list [42], so getList is asked for
		// that single record.
		_sc.setCount(1); _sc.setIdList(new Long[] {id});
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// A null or empty list means no match and yields null; otherwise the emptiness check is
		// what protects the read of index 0.
		if(list == null || list.isEmpty()) return null;
		return (OperationalGroup) list.getObjList()[0];
	}
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		return save((InvocationContext)(Object)context, (OperationalGroup)entity);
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
