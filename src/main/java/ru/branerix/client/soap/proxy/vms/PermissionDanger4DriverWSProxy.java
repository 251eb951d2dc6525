/*
 * Client-side proxy for drivers' dangerous-cargo permissions that turns typed calls into remote
 * operations carried by a ServicesConnection. Each typed method names its operation with a QName,
 * sends the invocation context first, and returns slot 0 of the reply cast to the expected type,
 * or null. The _universal methods let generic list code use the service through UniversalListProxy
 * by casting its generic context, criteria and entity to the concrete types. Fetching one record
 * by id is done by _universalGetCurrentObject as a one-id list search.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PermissionDanger4DriverSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PermissionDanger4Driver;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the PermissionDanger4DriverWS service.
 */
public class PermissionDanger4DriverWSProxy implements UniversalListProxy {
    /**
     * Service name shared by all calls; the operation namespace is a separate literal repeated in
     * each method.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.vendor.example/business/vms/permissiondanger4driver/", "PermissionDanger4DriverWS");
    /**
     * Assigned only in the constructor; every remote call goes through it, so a null connection
     * fails on first use.
     */
    protected ServicesConnection con;

    public PermissionDanger4DriverWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Lets getList name a concrete result class for SearchResultList<PermissionDanger4Driver>,
     * which Java cannot express as a class literal.
     */
    final public static class SearchResultListPermissionDanger4Driver extends SearchResultList<PermissionDanger4Driver> {
        public SearchResultListPermissionDanger4Driver() {
            super();
        }
    }

    public void delete(InvocationContext param0, Long param1) {
        // Null last argument: no result type is expected; erase sends identical arguments under
        // another operation name.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/permissiondanger4driver/xsd/", "delete"), new Object[] {param0, param1}, null);
    }

    public PermissionDanger4Driver save(InvocationContext param0, PermissionDanger4Driver param1) {
        // A null or empty reply gives null; otherwise slot 0 must be a PermissionDanger4Driver or
        // the cast throws.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/permissiondanger4driver/xsd/", "save"), new Object[] {param0, param1}, PermissionDanger4Driver.class);
        if (retval != null && retval.length != 0) return (PermissionDanger4Driver) retval[0];
        return null;
    }

    public void erase(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/permissiondanger4driver/xsd/", "erase"), new Object[] {param0, param1}, null);
    }

    public Integer getCount(InvocationContext param0, PermissionDanger4DriverSearchCriteria param1) {
        // An empty reply yields null rather than 0.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/permissiondanger4driver/xsd/", "getCount"), new Object[] {param0, param1}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListPermissionDanger4Driver getList(InvocationContext param0, PermissionDanger4DriverSearchCriteria param1) {
        // The cast target is the same subclass passed as the expected type, and _universalLoadList
        // returns this object as an ISearchResultList.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/permissiondanger4driver/xsd/", "getList"), new Object[] {param0, param1}, SearchResultListPermissionDanger4Driver.class);
        if (retval != null && retval.length != 0) return (SearchResultListPermissionDanger4Driver) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext param0, PermissionDanger4DriverSearchCriteria param1, Long param2) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/permissiondanger4driver/xsd/", "getRowIndex"), new Object[] {param0, param1, param2}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        return new PermissionDanger4DriverSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // A different entity type throws ClassCastException; null throws NullPointerException when
        // getId is called.
        return ((PermissionDanger4Driver) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (PermissionDanger4DriverSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        // Casts must match the concrete context and PermissionDanger4DriverSearchCriteria types,
        // or ClassCastException is raised before any call.
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (PermissionDanger4DriverSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (PermissionDanger4DriverSearchCriteria) criteria);
    }

    @Override
    public PermissionDanger4Driver _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Builds a new template criteria for each lookup; the cast requires the template to extend
        // CommonSearchCriteria. For id 3 it sets count 1 and id list [3] and loads the list.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // Reached only when the list and its object array are both non-null and non-empty; any
        // other case returns null.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (PermissionDanger4Driver) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (PermissionDanger4Driver) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Delegates to delete, which expects no result type.
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Same cast as delete, but the operation sent is erase.
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
