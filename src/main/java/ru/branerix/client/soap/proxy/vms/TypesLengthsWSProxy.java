/*
 * Client-side SOAP proxy for TypesLengths records, forwarding each typed operation through the
 * shared ServicesConnection and returning the first element of the response, or null if there is
 * none. The generic UniversalListProxy methods cast their arguments to the concrete context,
 * criteria and entity types and delegate to the typed methods. A single record is read by building
 * a criteria template, restricting it to one id, and loading a list.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypesLengths;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypesLengthsWSProxy implements UniversalListProxy {
/**
 * Service name shared by all calls. Each operation uses the same namespace with xsd/ appended.
 */
public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/typeslengths/", "TypesLengthsWS");
protected ServicesConnection con;
/**
 * Overwritten on every _getSearchCriteriaTemplate call; nothing else in this class reads it.
 */
private DirectoriesSearchCriteria searchCriteria;

public TypesLengthsWSProxy(ServicesConnection con) {
	this.con = con;
}

/**
 * Concrete class token for list responses returned by getList.
 */
public static final class SearchResultListTypesLengths extends SearchResultList<TypesLengths> {}

/**
 * Result type is null because no value comes back.
 */
public void delete(InvocationContext invocationContext, Long arg1) {
	 con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeslengths/xsd/", "delete"), 
		new Object[]{invocationContext ,arg1}, null);
}

public TypesLengths save(InvocationContext invocationContext, TypesLengths arg1) {
	// The second argument carries the entity to persist. The returned element is cast to
	// TypesLengths below.
	Object[] responseObject = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeslengths/xsd/", "save"),
		 new Object[] {invocationContext, arg1 }, TypesLengths.class);
	 // A missing or empty response yields null rather than an exception.
	 if (responseObject == null || responseObject.length == 0) return null;
	 return (TypesLengths) responseObject[0];
}

/**
 * Same as delete except for the operation name.
 */
public void erase(InvocationContext invocationContext, Long arg1) {
	 con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeslengths/xsd/", "erase"), 
		new Object[]{invocationContext ,arg1}, null);
}

public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria arg1) {
	// Returns null, not zero, on an empty response.
	Object[] responseObject = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeslengths/xsd/", "getCount"), new Object[] { invocationContext, arg1 }, Integer.class);
	if (responseObject == null || responseObject.length == 0) return null;
	return (Integer) responseObject[0];
}

public SearchResultListTypesLengths getList(InvocationContext invocationContext, DirectoriesSearchCriteria arg1) {
	Object[] responseObject = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeslengths/xsd/", "getList"), new Object[] { invocationContext, arg1 }, SearchResultListTypesLengths.class);
	if (responseObject == null || responseObject.length == 0) return null;
	return (SearchResultListTypesLengths) responseObject[0];
}

public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria arg1, Long arg2) {
	// Position of id arg2 in the result set described by arg1, or null.
	Object[] responseObject = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeslengths/xsd/", "getRowIndex"), new Object[] { invocationContext, arg1, arg2 }, Integer.class);
	if (responseObject == null || responseObject.length == 0) return null;
	return (Integer) responseObject[0];
}

 
@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {  
	// A fresh template on each call keeps callers' criteria objects independent.
	searchCriteria = new DirectoriesSearchCriteria();
	return searchCriteria;
}

public Long _universalGetId(Object obj) {
		return ((TypesLengths)obj).getId();
}

@Override public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) {
	// The cast through Object compiles for any context object but throws ClassCastException at run
	// time unless it is a ru.branerix.ws.objects.InvocationContext. The criteria must be a
	// DirectoriesSearchCriteria.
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
public TypesLengths _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId) {
	// With objectId 3 the criteria is set to count 1 and idList {3} before getList runs. The first
	// returned entity, or null for a null or empty list, is the result.
	CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
	_sc.setCount(1); _sc.setIdList(new Long[]{objectId});
	SearchResultList _list = (SearchResultList) _universalLoadList(invocationContext, _sc);	
	if(_list != null && !_list.isEmpty()) {
		return ((TypesLengths)_list.getObjList()[0]);
	} else return null;
}

/**
 * Casts to TypesLengths before saving, so other entity types throw ClassCastException.
 */
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object targetObject) { 			return this.save((InvocationContext) (Object) invocationContext, (TypesLengths) targetObject);     }
public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {      
       this.delete((InvocationContext) (Object) invocationContext,  id); 
}
public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {      
       this.erase((InvocationContext) (Object) invocationContext,  id); 
}
}
