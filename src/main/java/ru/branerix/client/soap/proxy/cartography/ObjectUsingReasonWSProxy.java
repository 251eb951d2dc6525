/*
 * Forwards save, delete, erase, count, list and row-index calls for ObjectUsingReason records to
 * one remote web service through a ServicesConnection, and adapts them to the generic
 * UniversalListProxy contract. Typed methods send their arguments as an Object array in declared
 * order and unwrap the first element of the reply. The _universal methods cast generic arguments
 * and delegate to those typed methods. _universalGetCurrentObject combines a fresh criteria
 * template with getList to fetch one record by id.
 */
package ru.branerix.client.soap.proxy.cartography;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.ObjectUsingReason;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ObjectUsingReasonWSProxy implements UniversalListProxy {
	/**
	 * Sent as the service name on every call, while each operation name is built under a separate
	 * namespace ending in xsd/.
	 */
	public static final javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/objectusingreason/", "ObjectUsingReasonWS");
	/**
	 * Set once by the constructor and not checked for null, so a null connection shows up only as
	 * a NullPointerException at the first remote call.
	 */
	protected ServicesConnection con;
	public ObjectUsingReasonWSProxy(ServicesConnection con) {
		this.con = con;
	}
	/**
	 * Gives invoke a concrete Class for list replies, which the generic SearchResultList type
	 * alone cannot supply because of erasure.
	 */
	public static final class SearchResultListObjectUsingReason extends SearchResultList<ObjectUsingReason> {}
	public void delete(InvocationContext arg0,java.lang.Long arg1) {
		con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/objectusingreason/xsd/", "delete"), new Object[] {arg0,arg1},null);
	}
	public ObjectUsingReason save(InvocationContext arg0,ObjectUsingReason arg1) {
		Object[] result= con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/objectusingreason/xsd/", "save"), new Object[] {arg0,arg1},ObjectUsingReason.class);
		// A null or zero-length reply yields null instead of an exception; otherwise only the
		// first element is taken, and a reply of another type fails with ClassCastException.
		return ((result == null) || (result.length == 0)) ? null : (ObjectUsingReason) result[0];
	}
	public void erase(InvocationContext arg0,java.lang.Long arg1) {
		con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/objectusingreason/xsd/", "erase"), new Object[] {arg0,arg1},null);
	}
	public java.lang.Integer getCount(InvocationContext arg0,DirectoriesSearchCriteria arg1) {
		Object[] result= con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/objectusingreason/xsd/", "getCount"), new Object[] {arg0,arg1},java.lang.Integer.class);
		// May return null on an empty reply, so callers that unbox it to int must check first.
		return ((result == null) || (result.length == 0)) ? null : (java.lang.Integer) result[0];
	}
	public SearchResultListObjectUsingReason getList(InvocationContext arg0,DirectoriesSearchCriteria arg1) {
		Object[] result= con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/objectusingreason/xsd/", "getList"), new Object[] {arg0,arg1},SearchResultListObjectUsingReason.class);
		return ((result == null) || (result.length == 0)) ? null : (SearchResultListObjectUsingReason) result[0];
	}
	public java.lang.Integer getRowIndex(InvocationContext arg0,DirectoriesSearchCriteria arg1,java.lang.Long arg2) {
		Object[] result= con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/objectusingreason/xsd/", "getRowIndex"), new Object[] {arg0,arg1,arg2},java.lang.Integer.class);
		return ((result == null) || (result.length == 0)) ? null : (java.lang.Integer) result[0];
	}
	/* UniversalListProxy methods */
	private DirectoriesSearchCriteria searchCriteria;
	/**
	 * Builds a new criteria object on every call and stores it in searchCriteria, replacing the
	 * previous one, so callers never receive a shared instance.
	 */
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}
	public Long _universalGetId(Object object) { return ((ObjectUsingReason) object).getId();}
	/**
	 * The casts through Object make the compiler accept conversions between the interfaces-package
	 * types and the ws.objects types; they are checked only at run time, so callers must pass the
	 * concrete InvocationContext and DirectoriesSearchCriteria or get ClassCastException.
	 */
	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1, Long arg2) { return getRowIndex((InvocationContext) (Object) arg0, (DirectoriesSearchCriteria) (Object) arg1, arg2); }
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) { return (ISearchResultList)(Object) getList((InvocationContext) (Object) arg0, (DirectoriesSearchCriteria) (Object) arg1); }
	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) { return getCount((InvocationContext) (Object) arg0, (DirectoriesSearchCriteria) (Object) arg1); }
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1) { return save((InvocationContext) (Object) arg0, (ObjectUsingReason) arg1); }
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, java.lang.Long arg1) { delete((InvocationContext) (Object) arg0, arg1); }
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, java.lang.Long arg1) { erase((InvocationContext) (Object) arg0, arg1); }
	/**
	 * For id 42 the criteria get count 1 and id list [42], getList runs once, and element 0 of the
	 * returned list is cast and returned; a null or empty list gives null.
	 */
	@Override public ObjectUsingReason _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, java.lang.Long arg1) {
		// The cast to CommonSearchCriteria reaches setCount and setIdList and requires the
		// template to be of that type.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { arg1 });
		SearchResultList<?> list = (SearchResultList<?>) _universalLoadList(arg0, _sc);
		return (list == null || list.isEmpty()) ? null : (ObjectUsingReason) list.getObjList()[0];
	}
}
