/*
 * Client-side SOAP proxy for TypeTransportation records: each typed method names one remote
 * operation, sends the context and arguments through the shared ServicesConnection, and returns
 * the first response element or null. The _universal methods let generic list code drive the same
 * calls through UniversalListProxy by casting between the interface types and the concrete ones.
 * Fetching a single record goes through _getSearchCriteriaTemplate, then _universalLoadList, then
 * getList.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeTransportation;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypeTransportationWSProxy implements UniversalListProxy {
/**
 * Qualified service name used by every operation call. The operation QNames use this namespace
 * with an added xsd/ segment.
 */
public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/typetransportation/", "TypeTransportationWS");
protected ServicesConnection con;
/**
 * Holds only the template most recently built by _getSearchCriteriaTemplate. Each new call
 * overwrites it.
 */
private DirectoriesSearchCriteria searchCriteria;

public TypeTransportationWSProxy(ServicesConnection con) {
	this.con = con;
}

/**
 * Gives con.invoke a concrete class for list responses, since the generic SearchResultList type
 * cannot be named as a class literal with its element type.
 */
public static final class SearchResultListTypeTransportation extends SearchResultList<TypeTransportation> {}

/**
 * Void remote call with a null result type. The id comes from _universalDelete when invoked
 * generically.
 */
public void delete(InvocationContext invocationContext, Long arg1) {
	 con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typetransportation/xsd/", "delete"), 
		new Object[]{invocationContext ,arg1}, null);
}

public TypeTransportation save(InvocationContext invocationContext, TypeTransportation arg1) {
	Object[] responseObject = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typetransportation/xsd/", "save"),
		 new Object[] {invocationContext, arg1 }, TypeTransportation.class);
	 // Guards against a missing or empty response. The saved entity is returned as the service
	 // sent it, not the argument object.
	 if (responseObject == null || responseObject.length == 0) return null;
	 return (TypeTransportation) responseObject[0];
}

/**
 * Mirrors delete with the operation name "erase".
 */
public void erase(InvocationContext invocationContext, Long arg1) {
	 con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typetransportation/xsd/", "erase"), 
		new Object[]{invocationContext ,arg1}, null);
}

/**
 * Null is returned, not zero, when the service response is empty.
 */
public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria arg1) {
	Object[] responseObject = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typetransportation/xsd/", "getCount"), new Object[] { invocationContext, arg1 }, Integer.class);
	if (responseObject == null || responseObject.length == 0) return null;
	return (Integer) responseObject[0];
}

public SearchResultListTypeTransportation getList(InvocationContext invocationContext, DirectoriesSearchCriteria arg1) {
	Object[] responseObject = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typetransportation/xsd/", "getList"), new Object[] { invocationContext, arg1 }, SearchResultListTypeTransportation.class);
	if (responseObject == null || responseObject.length == 0) return null;
	return (SearchResultListTypeTransportation) responseObject[0];
}

/**
 * Asks for the position of id arg2 within the result set selected by arg1. Null if the response is
 * empty.
 */
public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria arg1, Long arg2) {
	Object[] responseObject = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typetransportation/xsd/", "getRowIndex"), new Object[] { invocationContext, arg1, arg2 }, Integer.class);
	if (responseObject == null || responseObject.length == 0) return null;
	return (Integer) responseObject[0];
}

 
@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {  
	// Builds a new DirectoriesSearchCriteria each time, so templates handed to earlier callers are
	// never reused.
	searchCriteria = new DirectoriesSearchCriteria();
	return searchCriteria;
}

public Long _universalGetId(Object obj) {
		return ((TypeTransportation)obj).getId();
}

@Override public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) {
	// The double cast through Object is what lets this compile. It fails at run time unless the
	// context really is a ru.branerix.ws.objects.InvocationContext, and the criteria must be a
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
public TypeTransportation _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId) {
	// Example: objectId 7 gives a criteria with count 1 and idList {7}, which is sent via getList.
	// The first element of objList is returned, or null when the list is null or empty.
	CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
	_sc.setCount(1); _sc.setIdList(new Long[]{objectId});
	SearchResultList _list = (SearchResultList) _universalLoadList(invocationContext, _sc);	
	if(_list != null && !_list.isEmpty()) {
		return ((TypeTransportation)_list.getObjList()[0]);
	} else return null;
}

/**
 * Casts the generic target to TypeTransportation, so a mismatched entity throws ClassCastException
 * before any remote call.
 */
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object targetObject) { 			return this.save((InvocationContext) (Object) invocationContext, (TypeTransportation) targetObject);     }
public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {      
       this.delete((InvocationContext) (Object) invocationContext,  id); 
}
public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {      
       this.erase((InvocationContext) (Object) invocationContext,  id); 
}
}
