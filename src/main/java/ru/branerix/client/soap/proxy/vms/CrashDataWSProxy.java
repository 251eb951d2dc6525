/*
 * Acts as the client proxy for the CrashData SOAP service. Each typed method sends one operation
 * over the shared ServicesConnection, naming the service by SERVICE_QNAME and the operation by a
 * QName in the matching xsd namespace, and always passes the invocation context as the first
 * argument. The _universal methods implement UniversalListProxy: they cast the generic context and
 * criteria to the concrete types and delegate to the typed methods. _universalGetCurrentObject
 * builds a fresh criteria from _getSearchCriteriaTemplate and reuses getList to fetch one object
 * by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CrashDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CrashData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CrashDataWSProxy implements UniversalListProxy{
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/roadobject/crashdata/","CrashDataWS");
    protected ServicesConnection con;

    /**
     * Every operation goes through this connection, so constructing the proxy with null makes each
     * later call fail with NullPointerException.
     */
    public CrashDataWSProxy(ServicesConnection con){
        this.con = con;
    }

    /**
     * Replaced with a new instance on every _getSearchCriteriaTemplate call.
     */
    private CrashDataSearchCriteria searchCriteria;

    /**
    * Специализированный объект List c фильтрацией.
    */
    final public static class SearchResultListCrashData extends SearchResultList<CrashData>{
        /**
        * Пустой конструктор.
        */
        public SearchResultListCrashData(){
            // getList passes this class to invoke as the expected result type and casts the first
            // returned element to it.
            super();
        }
    }

    public void delete(InvocationContext invocationContext,Long p) {
        // No result type is given, so nothing is read back from the delete operation.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/", "delete"), new Object[] {invocationContext,p}, null);
    }

    public CrashData save(InvocationContext invocationContext,CrashData p) {
        Object retval[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/", "save"), new Object[] {invocationContext,p}, CrashData.class);
        // A null or empty result array yields null rather than an exception, so callers must check
        // the returned entity.
        if (retval != null && retval.length != 0) return (CrashData) retval[0];
        return null;
    }

    public void erase(InvocationContext invocationContext,Long p) {
        // Targets the separate erase operation with the same arguments as delete; the two calls
        // are not interchangeable.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/", "erase"), new Object[] {invocationContext,p}, null);
    }

    public Integer getCount(InvocationContext invocationContext,CrashDataSearchCriteria p) {
        Object retval[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/", "getCount"), new Object[] {invocationContext,p}, Integer.class);
        // Returns null when nothing comes back, so unboxing the result without a check throws
        // NullPointerException.
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListCrashData getList(InvocationContext invocationContext,CrashDataSearchCriteria p) {
        Object retval[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/", "getList"), new Object[] {invocationContext,p}, SearchResultListCrashData.class);
        if (retval != null && retval.length != 0) return (SearchResultListCrashData) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext invocationContext,CrashDataSearchCriteria p,Long id) {
        Object retval[] = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crashdata/xsd/", "getRowIndex"), new Object[] {invocationContext,p,id}, Integer.class);
        // Sends the criteria together with the id, so the index returned refers to the list those
        // criteria select; it is null when no result arrives.
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }


    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call hands out a new, empty criteria, so filling one template never changes one
        // handed out earlier.
        searchCriteria = new CrashDataSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object proxy) {
        return ((CrashData)proxy).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria p) {
        // The casts require the concrete InvocationContext and CrashDataSearchCriteria; any other
        // implementation of the interfaces fails with ClassCastException.
        return getCount((ru.branerix.ws.objects.InvocationContext)invocationContext, (CrashDataSearchCriteria)p);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ru.branerix.ws.proxy.interfaces.ISearchCriteria p, final Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext)invocationContext, (CrashDataSearchCriteria)p, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria p) {
        return getList((ru.branerix.ws.objects.InvocationContext)invocationContext, (CrashDataSearchCriteria)p);
    }   
    
    @Override
    public CrashData _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // This cast holds only while CrashDataSearchCriteria extends CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // Limits the result to one row and filters by the single id; for example, id 42 gives
        // idList [42] and count 1.
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // A null list or an empty result means no object with that id came back, and null is
        // returned.
        if (list != null && !list.isEmpty()) {
            return (CrashData) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object p) {
        // Returns whatever save returns, which is the server's copy of the entity or null.
        return save((ru.branerix.ws.objects.InvocationContext)invocationContext, (CrashData)p);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext)invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext)invocationContext, id);
    }
}
