/*
 * Client stub for the remote type-objects directory service. Each typed method puts the invocation
 * context and its arguments into an Object array and sends them through the shared
 * ServicesConnection as a named operation under SERVICE_QNAME. It then unwraps the first element
 * of the reply. The underscore-prefixed methods adapt these typed calls to the generic
 * UniversalListProxy contract by casting interface-level context, criteria and entity arguments to
 * the concrete types. _universalGetCurrentObject chains _getSearchCriteriaTemplate and
 * _universalLoadList to fetch a single record by id.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.TypeObjects;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypeObjectsWSProxy implements UniversalListProxy {
	
    /**
     * Service name used by every call, while each operation QName is built per call in a separate
     * namespace.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/directories/typeobjects/", "TypeObjectsWS");
	
    /**
     * Fixes the element type of the generic SearchResultList so the class can be passed as the
     * expected reply type in getList.
     */
    public static final class SearchResultListTypeObjects extends SearchResultList<TypeObjects> {;}
    
    /**
     * Set once by the constructor; every remote call in this class goes through it.
     */
    protected ServicesConnection con;

    public TypeObjectsWSProxy(ServicesConnection c) {
        con = c;
    }

	
    public void delete(InvocationContext invocationContext, java.lang.Long id) {
    	// delete and erase send the same argument shape and differ only in the operation name; no
    	// reply is read, so the result class argument is null.
    	con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/typeobjects/xsd/", "delete"), new Object[] {invocationContext, id}, null);
    }
	
    public TypeObjects save(InvocationContext invocationContext, TypeObjects typeObject) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/typeobjects/xsd/", "save"), new Object[] {invocationContext, typeObject}, TypeObjects.class);
        // A null or empty reply gives null rather than an exception; otherwise element 0 is cast
        // to the requested type.
        return (result == null || result.length == 0) ? null : (TypeObjects) result[0];
    }
	
    public void erase(InvocationContext invocationContext, java.lang.Long id) {
    	con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/typeobjects/xsd/", "erase"), new Object[] {invocationContext, id}, null);
    }
	
    public java.lang.Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria template) { 
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/typeobjects/xsd/", "getCount"), new Object[] {invocationContext, template}, java.lang.Integer.class);
        return (result == null || result.length == 0) ? null : (java.lang.Integer) result[0];
    }
	
    public SearchResultListTypeObjects getList(InvocationContext invocationContext, DirectoriesSearchCriteria template) { 
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/typeobjects/xsd/", "getList"), new Object[] {invocationContext, template}, SearchResultListTypeObjects.class);
        return (result == null || result.length == 0) ? null : (SearchResultListTypeObjects) result[0];
    }

	
    /**
     * Sends the criteria and the id together, and returns the Integer reply as is, or null when
     * the reply is empty.
     */
    public java.lang.Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria criteria, java.lang.Long id) { 
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/typeobjects/xsd/", "getRowIndex"), new Object[] {invocationContext, criteria, id}, java.lang.Integer.class);
        return (result == null || result.length == 0) ? null : (java.lang.Integer) result[0];
    }


    // Реализация интерфейса UniversalProxy
	
    private DirectoriesSearchCriteria searchCriteria;
    
    /**
     * Builds a fresh DirectoriesSearchCriteria on each call and stores it in the field, replacing
     * any earlier one; the caller fills in the returned instance.
     */
    public ISearchCriteria _getSearchCriteriaTemplate(){
    	searchCriteria = new DirectoriesSearchCriteria();
    	return searchCriteria;
    }
	
    /**
     * Throws ClassCastException for anything that is not a TypeObjects.
     */
    public Long _universalGetId(Object entity) {
		return ((TypeObjects) entity).getId();
	}
    
    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
    	// These casts require the concrete ws.objects InvocationContext and a
    	// DirectoriesSearchCriteria; other implementations of the interfaces throw
    	// ClassCastException.
    	return getRowIndex((InvocationContext) context, (DirectoriesSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
    	return getList((InvocationContext) context, (DirectoriesSearchCriteria)searchCriteria);
    }
    
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
    	return getCount((InvocationContext) context, (DirectoriesSearchCriteria)searchCriteria);
    }
    
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
    	return save((InvocationContext) context, (TypeObjects)entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    	delete((InvocationContext) context, id);
    }
    
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    	erase((InvocationContext) context, id);
    }
    
    @Override
	public TypeObjects _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){ 
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Limits the reply to one row and filters by the single id, so id 42 becomes idList [42]
		// with count 1.
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// No reply or no match gives null; otherwise the first entry of the object array is the
		// record.
		if(list == null || list.isEmpty())
			return null;
		return (TypeObjects) list.getObjList()[0];
	}
}
