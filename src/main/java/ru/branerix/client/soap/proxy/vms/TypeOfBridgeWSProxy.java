/*
 * Calls the remote TypeOfBridge directory service over SOAP. Each typed method hands one operation
 * to the shared ServicesConnection, together with the service QName, an operation QName in the
 * service's xsd namespace and the argument array. The value-returning methods give back the first
 * element of the response array, or null when that array is null or empty. The underscore-prefixed
 * methods implement UniversalListProxy by casting generic arguments to the typed ones and
 * delegating, so generic list code can count, locate, load, save, delete and erase records without
 * knowing the entity type.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeOfBridge;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypeOfBridgeWSProxy implements UniversalListProxy {
    
    public static final QName SERVICE_QNAME =
            new QName("http://ws.branerix.ru/business/vms/directories/typeofbridge/",
                      "TypeOfBridgeWS");
    
    protected ServicesConnection con;
    
    public TypeOfBridgeWSProxy(ServicesConnection con) {
        this.con = con;
    }
    

    /**
     * Non-generic subclass whose class literal can be passed to invoke as the expected result
     * type. A literal for SearchResultList<TypeOfBridge> cannot be written, because of type
     * erasure.
     */
    public static final class SearchResultListTypeOfBridge extends SearchResultList<TypeOfBridge> {}
    

    public void delete(InvocationContext invocationContext, java.lang.Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeofbridge/xsd/", 
                "delete"), new Object[] { invocationContext, id }, null);
        return;
    }

    public TypeOfBridge save(InvocationContext invocationContext, TypeOfBridge object) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeofbridge/xsd/", 
                "save"), new Object[] { invocationContext, object }, TypeOfBridge.class);
        // A null or empty response array becomes null rather than an exception, so callers must
        // check for null. Otherwise element 0 is cast, and a different runtime type throws
        // ClassCastException.
        if (result == null || result.length == 0)
            return null;
        return (TypeOfBridge) result[0];
    }

    /**
     * Takes the same arguments as delete but sends the separate erase operation. invokeVoid gets
     * null as the result type because nothing is read back.
     */
    public void erase(InvocationContext invocationContext, java.lang.Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeofbridge/xsd/", 
                "erase"), new Object[] { invocationContext, id }, null);
        return;
    }

    public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria sc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeofbridge/xsd/", 
                "getCount"), new Object[] { invocationContext, sc }, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer) result[0];
    }

    public SearchResultListTypeOfBridge getList(InvocationContext invocationContext, DirectoriesSearchCriteria sc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeofbridge/xsd/", 
                "getList"), new Object[] { invocationContext, sc }, SearchResultListTypeOfBridge.class);
        if (result == null || result.length == 0)
            return null;
        return (SearchResultListTypeOfBridge) result[0];
    }

    /**
     * The id travels with the criteria so the service can report that record's position within the
     * filtered list. An empty reply gives null.
     */
    public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria sc, java.lang.Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeofbridge/xsd/", 
                "getRowIndex"), new Object[] { invocationContext, sc, id }, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer) result[0];
    }

    /**
     * Differs from getList only in the operation name. None of the universal methods call it, so
     * generic list code always loads through getList.
     */
    public SearchResultListTypeOfBridge getListWithUrl(InvocationContext invocationContext, DirectoriesSearchCriteria sc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeofbridge/xsd/", 
                "getListWithUrl"), new Object[] { invocationContext, sc }, SearchResultListTypeOfBridge.class);
        if (result == null || result.length == 0)
            return null;
        return (SearchResultListTypeOfBridge) result[0];
    }

    // ----------------- дополнительные возможности универсального прокси --------------
    private DirectoriesSearchCriteria searchCriteria;

    /**
     * Creates a new DirectoriesSearchCriteria on every call and keeps it in the private
     * searchCriteria field, replacing the previous one. Criteria handed out earlier are therefore
     * not changed by later calls.
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        this.searchCriteria = new DirectoriesSearchCriteria();
        return this.searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        TypeOfBridge obj = (TypeOfBridge) object;
        return obj.getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria sc) {
        // The cast through Object lets the interface-level InvocationContext compile where the
        // typed one is expected. At run time the argument must really be a
        // ru.branerix.ws.objects.InvocationContext, and sc a DirectoriesSearchCriteria, or
        // ClassCastException is thrown.
        return getCount((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) sc);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria sc,
            Long id) {
        return getRowIndex((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) sc, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria sc) {
        return getList((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) sc);
    }

    @Override
    public TypeOfBridge _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    	// Looks up one record by id, using template criteria limited to one result and to an id
    	// list holding only that id: id 42 gives count 1 and idList {42}. A null or empty list
    	// yields null; otherwise the result is the first element of getObjList.
    	CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
    	_sc.setCount(1);
        _sc.setIdList(new Long[] { id });      
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        if (list != null && !list.isEmpty() )
            return (TypeOfBridge) list.getObjList()[0];
        else
            return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        return save((InvocationContext) (Object) invocationContext, (TypeOfBridge) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        delete((InvocationContext) (Object) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((InvocationContext) (Object) invocationContext, id);
    }
}
