/*
 * Client-side proxy that sends transport type record operations to the TransportTypeWS service
 * through a shared ServicesConnection. Each typed method packs its arguments into an Object array
 * and names an operation in the service's xsd namespace. Where a result is expected, it unwraps
 * the first returned element. The _universal methods implement UniversalListProxy by casting the
 * generic context and criteria to the concrete types and delegating to the typed methods. This
 * lets generic list code count, load, locate, save, delete and erase records without knowing the
 * entity type.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TransportTypeWSProxy implements UniversalListProxy {

    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/transporttype/", "TransportTypeWS");

    protected ServicesConnection con;

    /**
     * Holds the criteria object most recently created by _getSearchCriteriaTemplate; each call
     * replaces it.
     */
    private DirectoriesSearchCriteria searchCriteria;


    public TransportTypeWSProxy(ServicesConnection con) {
        this.con = con;
    }


    /**
     * A concrete subclass exists so a class literal can be passed to invoke as the expected result
     * type, since a parameterized type such as SearchResultList<TransportType> has no class
     * literal of its own.
     */
    public static final class SearchResultListTransportType extends SearchResultList<TransportType> {
    }


    /**
     * Passes null as the result type because nothing is read back; erase sends the same two
     * arguments to a different operation.
     */
    public void delete(ru.branerix.ws.objects.InvocationContext context, java.lang.Long id) {
        con.invokeVoid(
                SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/transporttype/xsd/", "delete"),
                new Object[] { context, id },
                null
            );
    }


    public TransportType save(ru.branerix.ws.objects.InvocationContext context, TransportType transportType) {
        Object[] results = con.invoke(
                SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/transporttype/xsd/", "save"),
                new Object[] { context, transportType },
                TransportType.class
            );
        // A null or empty result array yields null rather than an exception, so callers must check
        // the returned record.
        if (results != null && results.length != 0) {
            return (TransportType) results[0];
        }
        return null;
    }


    public void erase(ru.branerix.ws.objects.InvocationContext context, java.lang.Long id) {
        con.invokeVoid(
                SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/transporttype/xsd/", "erase"),
                new Object[] { context, id },
                null
            );
    }


    public Integer getCount(ru.branerix.ws.objects.InvocationContext context, DirectoriesSearchCriteria criteria) {
        Object[] results = con.invoke(
                SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/transporttype/xsd/", "getCount"),
                new Object[] { context, criteria },
                Integer.class
            );
        if (results != null && results.length != 0) {
            return (Integer) results[0];
        }
        return null;
    }


    public SearchResultListTransportType getList(ru.branerix.ws.objects.InvocationContext context, DirectoriesSearchCriteria criteria) {
        Object[] results = con.invoke(
                SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/transporttype/xsd/", "getList"),
                new Object[] { context, criteria },
                SearchResultListTransportType.class
            );
        if (results != null && results.length != 0) {
            return (SearchResultListTransportType) results[0];
        }
        return null;
    }


    /**
     * The record id goes after the criteria as a third argument; like the other lookups, this
     * gives null when no result element arrives.
     */
    public Integer getRowIndex(ru.branerix.ws.objects.InvocationContext context, DirectoriesSearchCriteria criteria, java.lang.Long transporttypeId) {
        Object[] results = con.invoke(
                SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/transporttype/xsd/", "getRowIndex"),
                new Object[] { context, criteria, transporttypeId },
                Integer.class
            );
        if (results != null && results.length != 0) {
            return (Integer) results[0];
        }
        return null;
    }


    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Creates a fresh criteria object on every call, so changes to one returned template do
        // not reach templates handed out earlier.
        this.searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }


    public Long _universalGetId(java.lang.Object object) {
        return ((TransportType) object).getId();
    }


    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria_) {
        // The intermediate cast to Object lets the interface-typed context be cast to the concrete
        // InvocationContext class. A context of any other class fails here with
        // ClassCastException, as does criteria that is not a DirectoriesSearchCriteria.
        return getCount((ru.branerix.ws.objects.InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria_);
    }


    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria_, java.lang.Long transporttypeId) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria_, transporttypeId);
    }


    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria_) {
        return getList((ru.branerix.ws.objects.InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria_);
    }


    @Override
    public TransportType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
        // Looks up one record by id. For id 42 the criteria asks for at most one row with idList
        // {42}, the list is loaded through getList, and the first object is returned, or null when
        // the result is null or empty.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[] { id });
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        return list != null && !list.isEmpty() ? (TransportType) list.getObjList()[0] : null;
    }


    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Object object) {
        // An object that is not a TransportType fails with ClassCastException before any remote
        // call is made.
        return save((ru.branerix.ws.objects.InvocationContext) (Object) context, (TransportType) object);
    }


    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
        delete((ru.branerix.ws.objects.InvocationContext) (Object) context, id);
    }


    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) (Object) context, id);
    }


}
