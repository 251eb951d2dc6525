/*
 * Gives typed access to the remote PoliceTask service by packing each method's arguments into a
 * positional array for the shared ServicesConnection and unwrapping the first element of the
 * reply, or null if there is none. List, count and row-index calls all take
 * PoliceTaskSearchCriteria, which is also the template returned for generic callers. The
 * UniversalListProxy adapters cast their interface-typed arguments and delegate to the typed
 * methods. The by-id adapter runs a list query limited to one id and returns the first match, so
 * it calls the template, list adapter and getList in turn.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.police.PoliceTaskSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceTask;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the PoliceTaskWS service.
 */
public class PoliceTaskWSProxy implements UniversalListProxy {
    /**
     * Service name for all calls. Each operation QName repeats this namespace plus xsd/ as a
     * separate literal, so the two must be kept in step by hand.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.vendor.example/business/police/task/", "PoliceTaskWS");
    /**
     * Connection used by every call and never replaced. A null value fails only on first use.
     */
    protected ServicesConnection con;

    public PoliceTaskWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Reply class for getList, with PoliceTask fixed as the element type because a class literal
     * cannot carry a generic argument.
     */
    final public static class SearchResultListPoliceTask extends SearchResultList<PoliceTask> {
        public SearchResultListPoliceTask() {
            super();
        }
    }

    public void delete(InvocationContext context, Long id) {
        // No result class is given, since the operation returns nothing.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/task/xsd/", "delete"), new Object[] {context, id}, null);
    }

    public PoliceTask save(InvocationContext context, PoliceTask entity) {
        // A null or zero-length reply array yields null. Otherwise element 0 is cast to
        // PoliceTask.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/task/xsd/", "save"), new Object[] {context, entity}, PoliceTask.class);
        if (retval != null && retval.length != 0) return (PoliceTask) retval[0];
        return null;
    }

    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/task/xsd/", "erase"), new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, PoliceTaskSearchCriteria criteria) {
        // Returns null, not zero, when the service sends back no value.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/task/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListPoliceTask getList(InvocationContext context, PoliceTaskSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/task/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListPoliceTask.class);
        if (retval != null && retval.length != 0) return (SearchResultListPoliceTask) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext context, PoliceTaskSearchCriteria criteria, Long param2) {
        // param2 travels as the third positional argument and must stay in that slot.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/police/task/xsd/", "getRowIndex"), new Object[] {context, criteria, param2}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A fresh instance on every call, so filling it in never leaks between lookups.
        return new PoliceTaskSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // Objects of other types fail with ClassCastException.
        return ((PoliceTask) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // Casts fail with ClassCastException for other context or criteria implementations, before
        // any remote call.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceTaskSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceTaskSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceTaskSearchCriteria) criteria);
    }

    @Override
    public PoliceTask _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // The cast holds only while the template is a CommonSearchCriteria, which supplies
        // setCount and setIdList.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        // With id 7, the query carries count 1 and id list {7}.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // A null list, empty list, null object array or zero-length array all yield null. Only
        // element 0 is used, even if more came back.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (PoliceTask) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // Returns the service's copy of the saved object.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (PoliceTask) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Sent to the delete operation. Erase is a separate remote operation with identical
        // arguments.
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
