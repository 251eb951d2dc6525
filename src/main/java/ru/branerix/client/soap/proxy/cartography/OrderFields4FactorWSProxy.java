/*
 * Maps each remote operation on OrderFields4Factor records to a call on a ServicesConnection and
 * exposes the same operations through UniversalListProxy for generic list handling. Every typed
 * method names the service by SERVICE_QNAME and the operation by a QName in the service's xsd
 * namespace, sends its parameters positionally, and returns the reply's first element or null. The
 * underscore-prefixed methods are casting wrappers, except _universalGetCurrentObject, which
 * builds a one-id query and reads the first listed object.
 */
package ru.branerix.client.soap.proxy.cartography;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.OrderFields4Factor;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class OrderFields4FactorWSProxy implements UniversalListProxy {
	public static final javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/orderfields4factor/", "OrderFields4FactorWS");
	/**
	 * Used by all calls of this instance; the only other field is the last template stored by
	 * _getSearchCriteriaTemplate.
	 */
	protected ServicesConnection con;
	public OrderFields4FactorWSProxy(ServicesConnection con) {
		this.con = con;
	}
	public static final class SearchResultListOrderFields4Factor extends SearchResultList<OrderFields4Factor> {}
	/**
	 * Arguments travel positionally, context first and id second; null is passed as the reply type
	 * because the void call reads nothing back.
	 */
	public void delete(InvocationContext arg0,java.lang.Long arg1) {
		con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/orderfields4factor/xsd/", "delete"), new Object[] {arg0,arg1},null);
	}
	public OrderFields4Factor save(InvocationContext arg0,OrderFields4Factor arg1) {
		Object[] result= con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/orderfields4factor/xsd/", "save"), new Object[] {arg0,arg1},OrderFields4Factor.class);
		// The returned object comes from the reply array; a null or empty reply gives null, and a
		// reply of another type throws ClassCastException.
		return ((result == null) || (result.length == 0)) ? null : (OrderFields4Factor) result[0];
	}
	public void erase(InvocationContext arg0,java.lang.Long arg1) {
		con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/orderfields4factor/xsd/", "erase"), new Object[] {arg0,arg1},null);
	}
	public java.lang.Integer getCount(InvocationContext arg0,DirectoriesSearchCriteria arg1) {
		Object[] result= con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/orderfields4factor/xsd/", "getCount"), new Object[] {arg0,arg1},java.lang.Integer.class);
		return ((result == null) || (result.length == 0)) ? null : (java.lang.Integer) result[0];
	}
	public SearchResultListOrderFields4Factor getList(InvocationContext arg0,DirectoriesSearchCriteria arg1) {
		Object[] result= con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/orderfields4factor/xsd/", "getList"), new Object[] {arg0,arg1},SearchResultListOrderFields4Factor.class);
		// The reply is cast to the nested subclass requested from invoke; an empty reply makes
		// getList, and through it _universalLoadList, return null.
		return ((result == null) || (result.length == 0)) ? null : (SearchResultListOrderFields4Factor) result[0];
	}
	/**
	 * arg2 is the record id sent after the criteria; a null or empty reply gives a null Integer
	 * rather than any sentinel index.
	 */
	public java.lang.Integer getRowIndex(InvocationContext arg0,DirectoriesSearchCriteria arg1,java.lang.Long arg2) {
		Object[] result= con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/orderfields4factor/xsd/", "getRowIndex"), new Object[] {arg0,arg1,arg2},java.lang.Integer.class);
		return ((result == null) || (result.length == 0)) ? null : (java.lang.Integer) result[0];
	}
	/* UniversalListProxy methods */
	private DirectoriesSearchCriteria searchCriteria;
	/**
	 * Nothing from earlier calls is carried into the new template; the searchCriteria field only
	 * keeps the most recent one.
	 */
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}
	/**
	 * Accepts only OrderFields4Factor instances and passes a null id through unchanged.
	 */
	public Long _universalGetId(Object object) { return ((OrderFields4Factor) object).getId();}
	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1, Long arg2) { return getRowIndex((InvocationContext) (Object) arg0, (DirectoriesSearchCriteria) (Object) arg1, arg2); }
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) { return (ISearchResultList)(Object) getList((InvocationContext) (Object) arg0, (DirectoriesSearchCriteria) (Object) arg1); }
	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) { return getCount((InvocationContext) (Object) arg0, (DirectoriesSearchCriteria) (Object) arg1); }
	/**
	 * Casts the generic object to OrderFields4Factor before saving, so passing another entity type
	 * fails before any remote call is made.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1) { return save((InvocationContext) (Object) arg0, (OrderFields4Factor) arg1); }
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, java.lang.Long arg1) { delete((InvocationContext) (Object) arg0, arg1); }
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, java.lang.Long arg1) { erase((InvocationContext) (Object) arg0, arg1); }
	/**
	 * Fetches one record by id through getList rather than a dedicated read operation; the result
	 * is null when the list is null or empty, else its first object.
	 */
	@Override public OrderFields4Factor _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, java.lang.Long arg1) {
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		// With arg1 = 7 the request carries an id list of one element, 7, together with count 1; a
		// null arg1 is sent as a one-element list holding null.
		_sc.setIdList(new Long[] { arg1 });
		SearchResultList<?> list = (SearchResultList<?>) _universalLoadList(arg0, _sc);
		return (list == null || list.isEmpty()) ? null : (OrderFields4Factor) list.getObjList()[0];
	}
}
