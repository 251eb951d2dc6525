/*
 * Client proxy for OwnershipPatterns records that turns each typed method into a remote invocation
 * on a ServicesConnection under SERVICE_QNAME, with the operation named in the service's xsd
 * namespace. Replies arrive as an Object array whose first element is cast to the expected type,
 * and a null or empty array becomes null. The UniversalListProxy methods let generic list code use
 * the same operations through interface types, and _universalGetCurrentObject fetches one record
 * by id by running getList with a single-id criteria template.
 */
package ru.branerix.client.soap.proxy.cartography;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.OwnershipPatterns;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class OwnershipPatternsWSProxy implements UniversalListProxy {
	/**
	 * Identifies the service on every call; the operation QNames below use a namespace that adds a
	 * trailing xsd/ segment.
	 */
	public static final javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/ownershippatterns/", "OwnershipPatternsWS");
	protected ServicesConnection con;
	public OwnershipPatternsWSProxy(ServicesConnection con) {
		this.con = con;
	}
	/**
	 * Concrete list type handed to invoke as the expected reply class, since a parameterized type
	 * has no Class object of its own.
	 */
	public static final class SearchResultListOwnershipPatterns extends SearchResultList<OwnershipPatterns> {}
	public void delete(InvocationContext arg0,java.lang.Long arg1) {
		con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/ownershippatterns/xsd/", "delete"), new Object[] {arg0,arg1},null);
	}
	public OwnershipPatterns save(InvocationContext arg0,OwnershipPatterns arg1) {
		Object[] result= con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/ownershippatterns/xsd/", "save"), new Object[] {arg0,arg1},OwnershipPatterns.class);
		// Only element 0 of the reply is read; a null or empty array yields null without
		// contacting any fallback.
		return ((result == null) || (result.length == 0)) ? null : (OwnershipPatterns) result[0];
	}
	public void erase(InvocationContext arg0,java.lang.Long arg1) {
		// Same argument shape as delete, context then id; the two calls differ only in the
		// operation name sent.
		con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/ownershippatterns/xsd/", "erase"), new Object[] {arg0,arg1},null);
	}
	public java.lang.Integer getCount(InvocationContext arg0,DirectoriesSearchCriteria arg1) {
		Object[] result= con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/ownershippatterns/xsd/", "getCount"), new Object[] {arg0,arg1},java.lang.Integer.class);
		// Returns null, not zero, for an empty reply, so unboxing the result without a check
		// throws NullPointerException.
		return ((result == null) || (result.length == 0)) ? null : (java.lang.Integer) result[0];
	}
	public SearchResultListOwnershipPatterns getList(InvocationContext arg0,DirectoriesSearchCriteria arg1) {
		Object[] result= con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/ownershippatterns/xsd/", "getList"), new Object[] {arg0,arg1},SearchResultListOwnershipPatterns.class);
		return ((result == null) || (result.length == 0)) ? null : (SearchResultListOwnershipPatterns) result[0];
	}
	public java.lang.Integer getRowIndex(InvocationContext arg0,DirectoriesSearchCriteria arg1,java.lang.Long arg2) {
		Object[] result= con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.service.example/business/cartography/directories/ownershippatterns/xsd/", "getRowIndex"), new Object[] {arg0,arg1,arg2},java.lang.Integer.class);
		return ((result == null) || (result.length == 0)) ? null : (java.lang.Integer) result[0];
	}
	/* UniversalListProxy methods */
	private DirectoriesSearchCriteria searchCriteria;
	/**
	 * Returns a fresh DirectoriesSearchCriteria each time and overwrites searchCriteria with it.
	 */
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}
	public Long _universalGetId(Object object) { return ((OwnershipPatterns) object).getId();}
	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1, Long arg2) { return getRowIndex((InvocationContext) (Object) arg0, (DirectoriesSearchCriteria) (Object) arg1, arg2); }
	/**
	 * Casts both arguments through Object to the ws.objects types; a criteria object of any other
	 * class throws ClassCastException before the remote call.
	 */
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) { return (ISearchResultList)(Object) getList((InvocationContext) (Object) arg0, (DirectoriesSearchCriteria) (Object) arg1); }
	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) { return getCount((InvocationContext) (Object) arg0, (DirectoriesSearchCriteria) (Object) arg1); }
	/**
	 * The extra casts through Object change nothing at run time; arg1 must still be an
	 * OwnershipPatterns or a ClassCastException is thrown before saving.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1) { return (Object)save((InvocationContext) (Object) arg0, (OwnershipPatterns) (Object) arg1); }
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, java.lang.Long arg1) { delete((InvocationContext) (Object) arg0, arg1); }
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, java.lang.Long arg1) { erase((InvocationContext) (Object) arg0, arg1); }
	/**
	 * Returns null when the lookup list is null or empty; otherwise element 0 of getObjList is
	 * cast to OwnershipPatterns.
	 */
	@Override public OwnershipPatterns _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, java.lang.Long arg1) {
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Count 1 and a single-id list limit the query to the requested record, so arg1 = 15 asks
		// for id 15 only.
		_sc.setCount(1);
		_sc.setIdList(new Long[] { arg1 });
		SearchResultList<?> list = (SearchResultList<?>) _universalLoadList(arg0, _sc);
		return (list == null || list.isEmpty()) ? null : (OwnershipPatterns) list.getObjList()[0];
	}
}
