/*
 * Calls the remote TypePedestrianCrossing directory service over SOAP. Every typed method sends
 * one operation, identified by the service QName plus an operation QName in the xsd namespace,
 * through the shared ServicesConnection. Value-returning calls yield the first element of the
 * response array, or null when the array is null or empty. The underscore-prefixed methods
 * implement UniversalListProxy by casting generic arguments to the concrete types and delegating
 * to the typed calls. _universalGetCurrentObject chains _getSearchCriteriaTemplate and
 * _universalLoadList to read one record by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypePedestrianCrossing;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypePedestrianCrossingWSProxy implements UniversalListProxy {
    
    public static final QName SERVICE_QNAME =
            new QName("http://ws.branerix.ru/business/vms/directories/typepedestriancrossing/",
                      "TypePedestrianCrossingWS");
    
    /**
     * Connection used by every remote call; it is set only in the constructor, so a null
     * connection surfaces as a NullPointerException on the first call.
     */
    protected ServicesConnection con;
    
    public TypePedestrianCrossingWSProxy(ServicesConnection con) {
        this.con = con;
    }
    

    /**
     * Gives invoke a concrete class literal for the expected result, which a parameterized
     * SearchResultList<TypePedestrianCrossing> cannot provide because of type erasure.
     */
    public static final class SearchResultListTypePedestrianCrossing extends SearchResultList<TypePedestrianCrossing> {}
    

    public void delete(InvocationContext invocationContext, java.lang.Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typepedestriancrossing/xsd/", 
                "delete"), new Object[] { invocationContext, id }, null);
        return;
    }

    public TypePedestrianCrossing save(InvocationContext invocationContext, TypePedestrianCrossing object) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typepedestriancrossing/xsd/", 
                "save"), new Object[] { invocationContext, object }, TypePedestrianCrossing.class);
        // A null or empty reply yields null instead of an exception, so callers must handle null.
        // Otherwise element 0 is cast, and an unexpected type throws ClassCastException.
        if (result == null || result.length == 0)
            return null;
        return (TypePedestrianCrossing) result[0];
    }

    /**
     * Takes the same inputs as delete but invokes the separate erase operation; the null result
     * type reflects that nothing is returned.
     */
    public void erase(InvocationContext invocationContext, java.lang.Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typepedestriancrossing/xsd/", 
                "erase"), new Object[] { invocationContext, id }, null);
        return;
    }

    public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria sc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typepedestriancrossing/xsd/", 
                "getCount"), new Object[] { invocationContext, sc }, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer) result[0];
    }

    public SearchResultListTypePedestrianCrossing getList(InvocationContext invocationContext, DirectoriesSearchCriteria sc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typepedestriancrossing/xsd/", 
                "getList"), new Object[] { invocationContext, sc }, SearchResultListTypePedestrianCrossing.class);
        if (result == null || result.length == 0)
            return null;
        return (SearchResultListTypePedestrianCrossing) result[0];
    }

    /**
     * Passing the id along with the criteria lets the service locate that record's index within
     * the filtered list; an empty reply gives null.
     */
    public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria sc, java.lang.Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typepedestriancrossing/xsd/", 
                "getRowIndex"), new Object[] { invocationContext, sc, id }, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer) result[0];
    }

    /**
     * Identical to getList apart from the operation name. The universal methods do not use it, so
     * generic list code always loads via getList.
     */
    public SearchResultListTypePedestrianCrossing getListWithUrl(InvocationContext invocationContext, DirectoriesSearchCriteria sc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typepedestriancrossing/xsd/", 
                "getListWithUrl"), new Object[] { invocationContext, sc }, SearchResultListTypePedestrianCrossing.class);
        if (result == null || result.length == 0)
            return null;
        return (SearchResultListTypePedestrianCrossing) result[0];
    }

    // ----------------- дополнительные возможности универсального прокси --------------
    private DirectoriesSearchCriteria searchCriteria;

    /**
     * Allocates a new DirectoriesSearchCriteria on each call and stores it in searchCriteria,
     * overwriting the earlier one, so previously returned criteria are left untouched.
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        this.searchCriteria = new DirectoriesSearchCriteria();
        return this.searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        TypePedestrianCrossing obj = (TypePedestrianCrossing) object;
        return obj.getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria sc) {
        // The cast through Object compiles across the two InvocationContext types. At run time the
        // argument must be the ws.objects InvocationContext, and sc a DirectoriesSearchCriteria,
        // or ClassCastException is thrown.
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
    public TypePedestrianCrossing _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    	// Reads one record by id, with the template criteria restricted to one result and to an id
    	// list of that single id: id 42 gives count 1 and idList {42}. Because the object is a
    	// DirectoriesSearchCriteria, the later cast in _universalLoadList succeeds.
    	CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
    	_sc.setCount(1);
        _sc.setIdList(new Long[] { id });      
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // Returns null for both a null and an empty list; otherwise the first element of
        // getObjList is returned.
        if (list != null && !list.isEmpty() )
            return (TypePedestrianCrossing) list.getObjList()[0];
        else
            return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // The object must be a TypePedestrianCrossing; the service's saved record, or null, comes
        // back as Object.
        return save((InvocationContext) (Object) invocationContext, (TypePedestrianCrossing) object);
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
