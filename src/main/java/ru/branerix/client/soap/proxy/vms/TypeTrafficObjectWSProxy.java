/*
 * Client-side SOAP proxy that sends save, delete, erase, count, list and row-position requests for
 * TypeTrafficObject records to a remote service through a shared ServicesConnection. Each typed
 * method builds an operation QName in the service's xsd namespace and packs the context and
 * arguments into an Object array. It then returns the first element of the response, or null when
 * nothing came back. The underscore-prefixed methods map the generic UniversalListProxy contract
 * onto these typed calls by casting contexts, criteria and entities. _universalGetCurrentObject
 * chains _getSearchCriteriaTemplate and _universalLoadList to fetch one record by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeTrafficObject;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypeTrafficObjectWSProxy implements UniversalListProxy {
/**
 * Service name used by every call below. Operation names live in a separate namespace: the same
 * URI with an xsd/ suffix.
 */
public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficobject/", "TypeTrafficObjectWS");
protected ServicesConnection con;
/**
 * Replaced with a fresh instance on each _getSearchCriteriaTemplate call and not read anywhere
 * else in this class. The parameters named searchCriteria in the _universal methods shadow it.
 */
private DirectoriesSearchCriteria searchCriteria;

public TypeTrafficObjectWSProxy(ServicesConnection con) {
	this.con = con;
}

/**
 * Concrete, non-generic class passed to con.invoke as the expected result type for getList and
 * getListWithUrl.
 */
public static final class SearchResultListTypeTrafficObject extends SearchResultList<TypeTrafficObject> {}

/**
 * Passes null as the result type and returns nothing. arg1 is the id handed over by
 * _universalDelete.
 */
public void delete(InvocationContext invocationContext, Long arg1) {
	 con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typetrafficobject/xsd/", "delete"), 
		new Object[]{invocationContext ,arg1}, null);
}

public TypeTrafficObject save(InvocationContext invocationContext, TypeTrafficObject arg1) {
	// The entity class argument names the type the response element is expected to have. The first
	// element is cast to that type below.
	Object[] responseObject = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typetrafficobject/xsd/", "save"),
		 new Object[] {invocationContext, arg1 }, TypeTrafficObject.class);
	 // A null or zero-length response becomes a null result rather than an exception, so callers
	 // must check for null.
	 if (responseObject == null || responseObject.length == 0) return null;
	 return (TypeTrafficObject) responseObject[0];
}

/**
 * Same call shape as delete, differing only in the remote operation name. _universalErase reaches
 * it.
 */
public void erase(InvocationContext invocationContext, Long arg1) {
	 con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typetrafficobject/xsd/", "erase"), 
		new Object[]{invocationContext ,arg1}, null);
}

/**
 * Returns the match count for arg1 as the service reports it, or null on an empty response.
 */
public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria arg1) {
	Object[] responseObject = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typetrafficobject/xsd/", "getCount"), new Object[] { invocationContext, arg1 }, Integer.class);
	if (responseObject == null || responseObject.length == 0) return null;
	return (Integer) responseObject[0];
}

public SearchResultListTypeTrafficObject getList(InvocationContext invocationContext, DirectoriesSearchCriteria arg1) {
	Object[] responseObject = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typetrafficobject/xsd/", "getList"), new Object[] { invocationContext, arg1 }, SearchResultListTypeTrafficObject.class);
	if (responseObject == null || responseObject.length == 0) return null;
	return (SearchResultListTypeTrafficObject) responseObject[0];
}

/**
 * arg2 is the id whose position within the result set described by arg1 is requested.
 */
public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria arg1, Long arg2) {
	Object[] responseObject = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typetrafficobject/xsd/", "getRowIndex"), new Object[] { invocationContext, arg1, arg2 }, Integer.class);
	if (responseObject == null || responseObject.length == 0) return null;
	return (Integer) responseObject[0];
}

/**
 * Takes the same criteria and result type as getList but names the getListWithUrl operation. None
 * of the universal methods call it.
 */
public SearchResultListTypeTrafficObject getListWithUrl(InvocationContext invocationContext, DirectoriesSearchCriteria arg1) {
	Object[] responseObject = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typetrafficobject/xsd/", "getListWithUrl"), new Object[] { invocationContext, arg1 }, SearchResultListTypeTrafficObject.class);
	if (responseObject == null || responseObject.length == 0) return null;
	return (SearchResultListTypeTrafficObject) responseObject[0];
}

 
@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {  
	// A new criteria object is made on every call, so each caller fills its own template. The
	// field always ends up holding the most recent one.
	searchCriteria = new DirectoriesSearchCriteria();
	return searchCriteria;
}

public Long _universalGetId(Object obj) {
		// Any object that is not a TypeTrafficObject throws ClassCastException here.
		return ((TypeTrafficObject)obj).getId();
}

@Override public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) {
	// Going through Object lets the compiler accept the conversion between the two
	// InvocationContext types. At run time it throws ClassCastException unless the caller passed a
	// ru.branerix.ws.objects.InvocationContext. The criteria cast likewise requires a
	// DirectoriesSearchCriteria, such as one from _getSearchCriteriaTemplate.
	return this.getCount((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) searchCriteria);
}
@Override public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long id) {
	return this.getRowIndex((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) searchCriteria, id);
} 
@Override
public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) {
	return this.getList((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) searchCriteria);
}
 
@Override
public TypeTrafficObject _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId) {
	// Builds a one-id query. For objectId 42 the criteria gets count 1 and idList {42}, then goes
	// through _universalLoadList to getList. The first entry of the returned list is cast and
	// returned, and a null or empty list yields null.
	CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
	_sc.setCount(1); _sc.setIdList(new Long[]{objectId});
	SearchResultList _list = (SearchResultList) _universalLoadList(invocationContext, _sc);	
	if(_list != null && !_list.isEmpty()) {
		return ((TypeTrafficObject)_list.getObjList()[0]);
	} else return null;
}

/**
 * The target is cast to TypeTrafficObject before saving, so any other entity type throws
 * ClassCastException.
 */
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object targetObject) { 			return this.save((InvocationContext) (Object) invocationContext, (TypeTrafficObject) targetObject);     }
public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {      
       this.delete((InvocationContext) (Object) invocationContext,  id); 
}
public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {      
       this.erase((InvocationContext) (Object) invocationContext,  id); 
}
}
