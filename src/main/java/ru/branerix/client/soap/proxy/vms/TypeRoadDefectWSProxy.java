/*
 * Calls the remote TypeRoadDefect directory service over SOAP. Each typed method sends one
 * operation and its arguments through the shared ServicesConnection. The value-returning methods
 * return element 0 of the response array, or null when the array is null or empty. The
 * underscore-prefixed methods fulfil UniversalListProxy by casting generic inputs to the typed
 * ones and delegating, with _universalGetCurrentObject combining _getSearchCriteriaTemplate and
 * _universalLoadList to fetch one record by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeRoadDefect;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypeRoadDefectWSProxy implements UniversalListProxy{
    
    public static final QName SERVICE_QNAME =
            new QName("http://ws.branerix.ru/business/vms/directories/typeroaddefect/",
                      "TypeRoadDefectWS");
    
    protected ServicesConnection con;
    
    public TypeRoadDefectWSProxy(ServicesConnection con) {
        this.con = con;
    }
    

    /**
     * Non-generic subclass so invoke can receive a class literal for the result type; a literal
     * for the parameterized SearchResultList<TypeRoadDefect> is impossible because of type
     * erasure.
     */
    public static final class SearchResultListTypeRoadDefect extends SearchResultList<TypeRoadDefect> {}
    

    public void delete(InvocationContext invocationContext, java.lang.Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeroaddefect/xsd/", 
                "delete"), new Object[] { invocationContext, id }, null);
        return;
    }

    public TypeRoadDefect save(InvocationContext invocationContext, TypeRoadDefect object) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeroaddefect/xsd/", 
                "save"), new Object[] { invocationContext, object }, TypeRoadDefect.class);
        // A null or zero-length reply maps to null rather than throwing. Otherwise the first
        // element is cast, and a mismatched type throws ClassCastException.
        if (result == null || result.length == 0)
            return null;
        return (TypeRoadDefect) result[0];
    }

    /**
     * Takes the same arguments as delete but calls the distinct erase operation; the null result
     * type means no value is read back.
     */
    public void erase(InvocationContext invocationContext, java.lang.Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeroaddefect/xsd/", 
                "erase"), new Object[] { invocationContext, id }, null);
        return;
    }

    public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria sc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeroaddefect/xsd/", 
                "getCount"), new Object[] { invocationContext, sc }, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer) result[0];
    }

    public SearchResultListTypeRoadDefect getList(InvocationContext invocationContext, DirectoriesSearchCriteria sc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeroaddefect/xsd/", 
                "getList"), new Object[] { invocationContext, sc }, SearchResultListTypeRoadDefect.class);
        if (result == null || result.length == 0)
            return null;
        return (SearchResultListTypeRoadDefect) result[0];
    }

    /**
     * The id accompanies the criteria so the service can return that record's position in the
     * filtered list; an empty reply gives null.
     */
    public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria sc, java.lang.Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeroaddefect/xsd/", 
                "getRowIndex"), new Object[] { invocationContext, sc, id }, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer) result[0];
    }

    
    // ----------------- дополнительные возможности универсального прокси --------------
    private DirectoriesSearchCriteria searchCriteria;

    /**
     * Builds a new DirectoriesSearchCriteria per call and replaces the searchCriteria field with
     * it, so no two callers share criteria.
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        this.searchCriteria = new DirectoriesSearchCriteria();
        return this.searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        // Throws ClassCastException for anything but a TypeRoadDefect, and NullPointerException
        // for a null object.
        TypeRoadDefect obj = (TypeRoadDefect) object;
        return obj.getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria sc) {
        // Casting via Object compiles between the two InvocationContext types. At run time the
        // argument must be the ws.objects variant, and sc a DirectoriesSearchCriteria, or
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
    public TypeRoadDefect _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    	 // Restricts the template criteria to count 1 and an id list of only the requested id,
    	 // e.g. id 7 gives idList {7}. Being a DirectoriesSearchCriteria, the object passes the
    	 // cast inside _universalLoadList.
    	 CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
         _sc.setCount(1);
         _sc.setIdList(new Long[] { id });       
         SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
         // A null list and an empty list both return null; otherwise the first element of
         // getObjList is returned.
         if (list != null && !list.isEmpty() )
             return (TypeRoadDefect) list.getObjList()[0];
         else
            return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        return save((InvocationContext) (Object) invocationContext, (TypeRoadDefect) object);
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
