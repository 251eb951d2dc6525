/*
 * Wraps a remote web service for PeoplingAge records: each typed method sends the invocation
 * context and its other arguments through a ServicesConnection and unwraps the first reply
 * element, with null for an empty reply. The UniversalListProxy methods cast interface-typed
 * arguments to the ws.objects types and delegate, so generic list code can count, page, save,
 * delete and erase these records. _universalGetCurrentObject reads one record by issuing a list
 * query limited to a single id.
 */
package ru.branerix.client.soap.proxy.cartography;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.PeoplingAge;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PeoplingAgeWSProxy implements UniversalListProxy {
	public static final javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/peoplingage/", "PeoplingAgeWS");
	/**
	 * Supplied by the constructor and used unchanged by every call; no null check is made.
	 */
	protected ServicesConnection con;
	public PeoplingAgeWSProxy(ServicesConnection con) {
		this.con = con;
	}
	/**
	 * Lets getList request a concrete reply class from invoke and cast the result without an
	 * unchecked generic cast.
	 */
	public static final class SearchResultListPeoplingAge extends SearchResultList<PeoplingAge> {}
	public void delete(InvocationContext arg0,java.lang.Long arg1) {
		con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/peoplingage/xsd/", "delete"), new Object[] {arg0,arg1},null);
	}
	public PeoplingAge save(InvocationContext arg0,PeoplingAge arg1) {
		Object[] result= con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/peoplingage/xsd/", "save"), new Object[] {arg0,arg1},PeoplingAge.class);
		// A null or empty reply gives null; a reply element of another type throws
		// ClassCastException.
		return ((result == null) || (result.length == 0)) ? null : (PeoplingAge) result[0];
	}
	public void erase(InvocationContext arg0,java.lang.Long arg1) {
		con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/peoplingage/xsd/", "erase"), new Object[] {arg0,arg1},null);
	}
	public java.lang.Integer getCount(InvocationContext arg0,DirectoriesSearchCriteria arg1) {
		Object[] result= con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/peoplingage/xsd/", "getCount"), new Object[] {arg0,arg1},java.lang.Integer.class);
		// The count may be null when the reply is empty, so it cannot be unboxed without a check.
		return ((result == null) || (result.length == 0)) ? null : (java.lang.Integer) result[0];
	}
	public SearchResultListPeoplingAge getList(InvocationContext arg0,DirectoriesSearchCriteria arg1) {
		Object[] result= con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/peoplingage/xsd/", "getList"), new Object[] {arg0,arg1},SearchResultListPeoplingAge.class);
		// Returns null instead of an empty list when the reply has no elements.
		return ((result == null) || (result.length == 0)) ? null : (SearchResultListPeoplingAge) result[0];
	}
	public java.lang.Integer getRowIndex(InvocationContext arg0,DirectoriesSearchCriteria arg1,java.lang.Long arg2) {
		Object[] result= con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/peoplingage/xsd/", "getRowIndex"), new Object[] {arg0,arg1,arg2},java.lang.Integer.class);
		// Sends criteria and id as the second and third positional arguments and returns the first
		// reply element as an Integer, or null.
		return ((result == null) || (result.length == 0)) ? null : (java.lang.Integer) result[0];
	}
	/* UniversalListProxy methods */
	private DirectoriesSearchCriteria searchCriteria;
	/**
	 * Each call discards the previously stored template and returns a new one, so changes to an
	 * older template do not affect the new one.
	 */
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}
	public Long _universalGetId(Object object) { return ((PeoplingAge) object).getId();}
	/**
	 * Double casts through Object compile even across unrelated types; a mismatching argument
	 * fails only at run time with ClassCastException.
	 */
	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1, Long arg2) { return getRowIndex((InvocationContext) (Object) arg0, (DirectoriesSearchCriteria) (Object) arg1, arg2); }
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) { return (ISearchResultList)(Object) getList((InvocationContext) (Object) arg0, (DirectoriesSearchCriteria) (Object) arg1); }
	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) { return getCount((InvocationContext) (Object) arg0, (DirectoriesSearchCriteria) (Object) arg1); }
	/**
	 * The cast to PeoplingAge happens before the call, so an object of another type never reaches
	 * the service.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1) { return save((InvocationContext) (Object) arg0, (PeoplingAge) arg1); }
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, java.lang.Long arg1) { delete((InvocationContext) (Object) arg0, arg1); }
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, java.lang.Long arg1) { erase((InvocationContext) (Object) arg0, arg1); }
	/**
	 * Finds the current object by id through the list operation and returns null when nothing is
	 * listed.
	 */
	@Override public PeoplingAge _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, java.lang.Long arg1) {
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { arg1 });
		// Goes through _universalLoadList, so the id-limited criteria reach getList and the reply
		// is cast back to SearchResultList.
		SearchResultList<?> list = (SearchResultList<?>) _universalLoadList(arg0, _sc);
		// For id 3 and a list holding one record, getObjList()[0] is that record, cast to
		// PeoplingAge.
		return (list == null || list.isEmpty()) ? null : (PeoplingAge) list.getObjList()[0];
	}
}
