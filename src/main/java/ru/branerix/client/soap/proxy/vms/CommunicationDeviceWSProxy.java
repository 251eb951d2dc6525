/*
 * Maps CommunicationDevice operations onto remote calls through a ServicesConnection held per
 * instance. Each typed method builds an operation QName under the service's xsd/ namespace, sends
 * its arguments as a positional Object array and takes element 0 of the reply. The
 * underscore-prefixed UniversalListProxy methods cast the generic context, criteria and entity
 * types to concrete ones and delegate. This lets list-handling code use the proxy without knowing
 * the entity type.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CommunicationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CommunicationDevice;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the CommunicationDeviceWS service.
 */
public class CommunicationDeviceWSProxy implements UniversalListProxy {
    /**
     * Passed as the service name on every call. Operation QNames reuse its path with an xsd/
     * suffix.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/communication/device/", "CommunicationDeviceWS");
    protected ServicesConnection con;

    public CommunicationDeviceWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * The explicit no-argument constructor does the same as the implicit one. The subclass exists
     * to give getList a concrete class literal for its reply type.
     */
    final public static class SearchResultListCommunicationDevice extends SearchResultList<CommunicationDevice> {
        public SearchResultListCommunicationDevice() {
            super();
        }
    }

    /**
     * delete and erase send the same [context, id] array with no result class; they differ only in
     * the operation name.
     */
    public void delete(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/communication/device/xsd/", "delete"), new Object[] {param0, param1}, null);
    }

    public CommunicationDevice save(InvocationContext param0, CommunicationDevice param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/communication/device/xsd/", "save"), new Object[] {param0, param1}, CommunicationDevice.class);
        // A null or zero-length reply yields null rather than an exception. Any other reply has
        // element 0 cast to the entity type, as in the other value-returning methods.
        if (retval != null && retval.length != 0) return (CommunicationDevice) retval[0];
        return null;
    }

    public void erase(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/communication/device/xsd/", "erase"), new Object[] {param0, param1}, null);
    }

    public Integer getCount(InvocationContext param0, CommunicationDeviceSearchCriteria param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/communication/device/xsd/", "getCount"), new Object[] {param0, param1}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListCommunicationDevice getList(InvocationContext param0, CommunicationDeviceSearchCriteria param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/communication/device/xsd/", "getList"), new Object[] {param0, param1}, SearchResultListCommunicationDevice.class);
        if (retval != null && retval.length != 0) return (SearchResultListCommunicationDevice) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext param0, CommunicationDeviceSearchCriteria param1, Long param2) {
        // Criteria and id go in slots 1 and 2. The array is positional, so their order has to
        // match the remote operation.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/communication/device/xsd/", "getRowIndex"), new Object[] {param0, param1, param2}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Returns a new criteria on each call with no stored copy, so callers can fill it without
        // affecting each other.
        return new CommunicationDeviceSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((CommunicationDevice) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // Passing a criteria other than CommunicationDeviceSearchCriteria, or another
        // InvocationContext implementation, throws ClassCastException before any request is made.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (CommunicationDeviceSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (CommunicationDeviceSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (CommunicationDeviceSearchCriteria) criteria);
    }

    @Override
    public CommunicationDevice _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // The cast to CommonSearchCriteria requires CommunicationDeviceSearchCriteria to extend
        // it. For id 5 the criteria carry count 1 and id list [5], and the lookup runs through
        // getList.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // Every step is checked, so a null list, an empty list, or a null or zero-length object
        // array all end in null instead of an exception.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (CommunicationDevice) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (CommunicationDevice) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
