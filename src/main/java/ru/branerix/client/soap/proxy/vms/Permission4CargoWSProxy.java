/*
 * Client-side proxy for cargo permissions that sends typed requests to remote operations over a
 * ServicesConnection and unwraps single-value replies. Every typed call sends the invocation
 * context as the first argument. A null or empty reply array turns into a null result rather than
 * an exception. The _universal methods adapt UniversalListProxy's generic signatures by casting to
 * Permission4Cargo types. Generic list code can therefore count, page, locate, save, delete and
 * erase these records, and fetch one by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Permission4CargoSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Permission4Cargo;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the Permission4CargoWS service.
 */
public class Permission4CargoWSProxy implements UniversalListProxy {
    /**
     * Service name used by every call in this class; each method pairs it with its own operation
     * QName.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.vendor.example/business/vms/cargo/permission4cargo/", "Permission4CargoWS");
    protected ServicesConnection con;

    public Permission4CargoWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Named subclass so getList can pass a Class whose superclass fixes Permission4Cargo as the
     * element type, which a class literal for the generic type cannot express.
     */
    final public static class SearchResultListPermission4Cargo extends SearchResultList<Permission4Cargo> {
        public SearchResultListPermission4Cargo() {
            super();
        }
    }

    public void delete(InvocationContext param0, Long param1) {
        // Sends the context and id with a null expected result type; erase makes the same call
        // under a different operation name.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/cargo/permission4cargo/xsd/", "delete"), new Object[] {param0, param1}, null);
    }

    public Permission4Cargo save(InvocationContext param0, Permission4Cargo param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/cargo/permission4cargo/xsd/", "save"), new Object[] {param0, param1}, Permission4Cargo.class);
        if (retval != null && retval.length != 0) return (Permission4Cargo) retval[0];
        return null;
    }

    public void erase(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/cargo/permission4cargo/xsd/", "erase"), new Object[] {param0, param1}, null);
    }

    public Integer getCount(InvocationContext param0, Permission4CargoSearchCriteria param1) {
        // Null, not 0, comes back for an empty reply, so unboxing callers must check first.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/cargo/permission4cargo/xsd/", "getCount"), new Object[] {param0, param1}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListPermission4Cargo getList(InvocationContext param0, Permission4CargoSearchCriteria param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/cargo/permission4cargo/xsd/", "getList"), new Object[] {param0, param1}, SearchResultListPermission4Cargo.class);
        if (retval != null && retval.length != 0) return (SearchResultListPermission4Cargo) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext param0, Permission4CargoSearchCriteria param1, Long param2) {
        // The criteria and the id go as separate arguments after the context, in that order.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/cargo/permission4cargo/xsd/", "getRowIndex"), new Object[] {param0, param1, param2}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        return new Permission4CargoSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // Only Permission4Cargo objects are accepted; others throw ClassCastException, and null
        // throws NullPointerException at getId.
        return ((Permission4Cargo) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (Permission4CargoSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        // The criteria must be a Permission4CargoSearchCriteria, as the template produces, or the
        // cast throws before the call.
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (Permission4CargoSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (Permission4CargoSearchCriteria) criteria);
    }

    @Override
    public Permission4Cargo _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Reuses the list operation to read one record. For id 9 the new criteria get count 1 and
        // id list [9], and the list reply is loaded.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // Returns the first object only when the list and its object array are both present and
        // non-empty; otherwise null.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (Permission4Cargo) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (Permission4Cargo) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // The generic context must be the imported objects InvocationContext, or the cast fails.
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
