/*
 * Calls the remote TypePassengerVehicles directory service over SOAP. Each typed method forwards
 * one named operation and its arguments to the shared ServicesConnection. The value-returning
 * methods unwrap element 0 of the reply, or return null when the reply array is null or empty. The
 * underscore-prefixed methods satisfy UniversalListProxy by casting generic parameters to the
 * typed ones and delegating. _universalGetCurrentObject combines _getSearchCriteriaTemplate and
 * _universalLoadList to fetch a single record by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypePassengerVehicles;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypePassengerVehiclesWSProxy implements UniversalListProxy {
    
    public static final QName SERVICE_QNAME =
            new QName("http://ws.branerix.ru/business/vms/directories/typepassengervehicles/",
                      "TypePassengerVehiclesWS");
    
    protected ServicesConnection con;
    
    public TypePassengerVehiclesWSProxy(ServicesConnection con) {
        this.con = con;
    }
    

    /**
     * Concrete subclass so a plain class literal can tell invoke which result type to produce,
     * since generic type arguments are erased at run time.
     */
    public static final class SearchResultListTypePassengerVehicles extends SearchResultList<TypePassengerVehicles> {}
    

    public void delete(InvocationContext invocationContext, java.lang.Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typepassengervehicles//xsd/",
                "delete"), new Object[] { invocationContext, id }, null);
        return;
    }

    public TypePassengerVehicles save(InvocationContext invocationContext, TypePassengerVehicles object) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typepassengervehicles//xsd/",
                "save"), new Object[] { invocationContext, object }, TypePassengerVehicles.class);
        // Both a null array and a zero-length array map to null instead of failing. A first
        // element of another type raises ClassCastException at the cast.
        if (result == null || result.length == 0)
            return null;
        return (TypePassengerVehicles) result[0];
    }

    /**
     * Uses the same argument layout as delete but calls the distinct erase operation; no result
     * type is passed because no value is returned.
     */
    public void erase(InvocationContext invocationContext, java.lang.Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typepassengervehicles//xsd/",
                "erase"), new Object[] { invocationContext, id }, null);
        return;
    }

    public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria sc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typepassengervehicles//xsd/",
                "getCount"), new Object[] { invocationContext, sc }, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer) result[0];
    }

    public SearchResultListTypePassengerVehicles getList(InvocationContext invocationContext, DirectoriesSearchCriteria sc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typepassengervehicles//xsd/",
                "getList"), new Object[] { invocationContext, sc }, SearchResultListTypePassengerVehicles.class);
        if (result == null || result.length == 0)
            return null;
        return (SearchResultListTypePassengerVehicles) result[0];
    }

    /**
     * Sends the criteria and the id together so the service can compute the record's position
     * within the filtered results; null follows the same empty-reply rule.
     */
    public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria sc, java.lang.Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typepassengervehicles//xsd/",
                "getRowIndex"), new Object[] { invocationContext, sc, id }, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer) result[0];
    }

    
    // ----------------- дополнительные возможности универсального прокси --------------
    private DirectoriesSearchCriteria searchCriteria;

    /**
     * Each call builds a new DirectoriesSearchCriteria and overwrites the searchCriteria field, so
     * every caller gets its own object.
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        this.searchCriteria = new DirectoriesSearchCriteria();
        return this.searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        TypePassengerVehicles obj = (TypePassengerVehicles) object;
        return obj.getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria sc) {
        // Casting via Object compiles between the two InvocationContext types. The runtime object
        // must be the ws.objects variant, and sc a DirectoriesSearchCriteria, otherwise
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
    public TypePassengerVehicles _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    	// Fetches one record by limiting the template criteria to count 1 and an id list of that
    	// id alone, e.g. id 7 becomes idList {7}. The object is a DirectoriesSearchCriteria, so
    	// the cast in _universalLoadList succeeds.
    	CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[] { id });       
        // Loads through getList. A null or empty list returns null; otherwise the first element of
        // getObjList is returned.
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        if (list != null && !list.isEmpty() )
            return (TypePassengerVehicles) list.getObjList()[0];
        else
            return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // The argument must be a TypePassengerVehicles; the saved record returned by the service,
        // or null, is passed back as Object.
        return save((InvocationContext) (Object) invocationContext, (TypePassengerVehicles) object);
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
