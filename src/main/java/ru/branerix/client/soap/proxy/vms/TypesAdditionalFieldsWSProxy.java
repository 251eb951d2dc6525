/*
 * Client-side SOAP proxy that performs list, count, row-index, save, delete and erase operations
 * on TypesAdditionalFields records via a remote service reached through ServicesConnection. The
 * typed methods wrap arguments into an Object array, call a named operation, and return the first
 * response element or null. The underscore-prefixed methods implement UniversalListProxy by
 * casting generic contexts, criteria and entities to the concrete types and delegating.
 * _universalGetCurrentObject reuses the list path, filtered to a single id, to read one record.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypesAdditionalFields;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypesAdditionalFieldsWSProxy implements UniversalListProxy {
/**
 * Every call targets this service. Operations are named in its xsd/ sub-namespace.
 */
public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/typesadditionalfields/", "TypesAdditionalFieldsWS");
protected ServicesConnection con;
/**
 * Reassigned by each _getSearchCriteriaTemplate call and never read elsewhere in this class.
 */
private DirectoriesSearchCriteria searchCriteria;

public TypesAdditionalFieldsWSProxy(ServicesConnection con) {
	this.con = con;
}

/**
 * Non-generic list class passed as the expected response type for getList.
 */
public static final class SearchResultListTypesAdditionalFields extends SearchResultList<TypesAdditionalFields> {}

/**
 * No response is expected: the result type argument is null.
 */
public void delete(InvocationContext invocationContext, Long arg1) {
	 con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typesadditionalfields/xsd/", "delete"), 
		new Object[]{invocationContext ,arg1}, null);
}

public TypesAdditionalFields save(InvocationContext invocationContext, TypesAdditionalFields arg1) {
	// TypesAdditionalFields.class tells con.invoke what type the response element should have. The
	// cast below relies on it.
	Object[] responseObject = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typesadditionalfields/xsd/", "save"),
		 new Object[] {invocationContext, arg1 }, TypesAdditionalFields.class);
	 // An empty or null response gives null to the caller instead of failing.
	 if (responseObject == null || responseObject.length == 0) return null;
	 return (TypesAdditionalFields) responseObject[0];
}

/**
 * Identical shape to delete; only the operation name "erase" differs.
 */
public void erase(InvocationContext invocationContext, Long arg1) {
	 con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typesadditionalfields/xsd/", "erase"), 
		new Object[]{invocationContext ,arg1}, null);
}

public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria arg1) {
	// Null when the service returns nothing; callers should not unbox without checking.
	Object[] responseObject = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typesadditionalfields/xsd/", "getCount"), new Object[] { invocationContext, arg1 }, Integer.class);
	if (responseObject == null || responseObject.length == 0) return null;
	return (Integer) responseObject[0];
}

public SearchResultListTypesAdditionalFields getList(InvocationContext invocationContext, DirectoriesSearchCriteria arg1) {
	Object[] responseObject = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typesadditionalfields/xsd/", "getList"), new Object[] { invocationContext, arg1 }, SearchResultListTypesAdditionalFields.class);
	if (responseObject == null || responseObject.length == 0) return null;
	return (SearchResultListTypesAdditionalFields) responseObject[0];
}

public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria arg1, Long arg2) {
	// arg2 is the id to locate within the ordered results of arg1.
	Object[] responseObject = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typesadditionalfields/xsd/", "getRowIndex"), new Object[] { invocationContext, arg1, arg2 }, Integer.class);
	if (responseObject == null || responseObject.length == 0) return null;
	return (Integer) responseObject[0];
}

 
@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {  
	// Always a new instance, so a caller's template is never shared with a later call.
	searchCriteria = new DirectoriesSearchCriteria();
	return searchCriteria;
}

public Long _universalGetId(Object obj) {
		return ((TypesAdditionalFields)obj).getId();
}

@Override public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) {
	// The context conversion routes through Object so the compiler accepts it. At run time the
	// object must be a ru.branerix.ws.objects.InvocationContext, and the criteria must be a
	// DirectoriesSearchCriteria, or ClassCastException is thrown.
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
public TypesAdditionalFields _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId) {
	// Reads one record by id. For objectId 15 the template gets count 1 and idList {15} and is
	// passed to getList, and the first list entry is returned. A null or empty list gives null.
	CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
	_sc.setCount(1); _sc.setIdList(new Long[]{objectId});
	SearchResultList _list = (SearchResultList) _universalLoadList(invocationContext, _sc);	
	if(_list != null && !_list.isEmpty()) {
		return ((TypesAdditionalFields)_list.getObjList()[0]);
	} else return null;
}

/**
 * The target must be a TypesAdditionalFields; otherwise the cast throws before save is reached.
 */
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object targetObject) { 			return this.save((InvocationContext) (Object) invocationContext, (TypesAdditionalFields) targetObject);     }
public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {      
       this.delete((InvocationContext) (Object) invocationContext,  id); 
}
public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {      
       this.erase((InvocationContext) (Object) invocationContext,  id); 
}
}
