/*
 * Client-side proxy for a SOAP service that stores DeviceMessages records. Each typed operation
 * sends its arguments through the shared ServicesConnection, naming the service by SERVICE_QNAME
 * and the operation by a QName in the matching xsd namespace, then unwraps the first element of
 * the reply. The _universal methods implement UniversalListProxy by casting the generic context,
 * criteria and entity arguments to this service's types and delegating to the typed operations.
 * This lets generic list code count, load, save, delete and erase records without knowing the
 * entity type. _universalGetCurrentObject combines _getSearchCriteriaTemplate and
 * _universalLoadList to fetch a single record by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DeviceMessagesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceMessages;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DeviceMessagesWSProxy implements UniversalListProxy {

    /**
     * Identifies the remote service on every call; each operation's own QName uses the same
     * namespace plus an xsd/ suffix, so the two strings must change together.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.vendor.example/business/vms/devicemessage/", "DeviceMessagesWS");

    /**
     * Every remote call goes through this connection, which is set once in the constructor and not
     * replaced by any method here.
     */
    protected ServicesConnection con;

    public DeviceMessagesWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Empty subclass that fixes the generic type, because a parameterized type has no class
     * literal of its own; its Class object tells con.invoke what to build from the getList reply.
     */
    public static final class SearchResultListDeviceMessages extends SearchResultList<DeviceMessages> {
    }

    /**
     * Passes null as the result type, so no reply value is unwrapped or returned.
     */
    public void delete(InvocationContext arg0, Long arg1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/devicemessage/xsd/", "delete"), new Object[] {arg0, arg1}, null);
    }

    public DeviceMessages save(InvocationContext arg0, DeviceMessages arg1) {
        // con.invoke returns an array of decoded results; a null or empty array yields null,
        // otherwise only the first element is returned, cast to the requested class.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/devicemessage/xsd/", "save"), new Object[] {arg0, arg1}, DeviceMessages.class);
        if (result == null || result.length == 0)
            return null;
        return (DeviceMessages) result[0];
    }

    public void erase(InvocationContext arg0, Long arg1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/devicemessage/xsd/", "erase"), new Object[] {arg0, arg1}, null);
    }

    public Integer getCount(InvocationContext arg0, DeviceMessagesSearchCriteria arg1) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/devicemessage/xsd/", "getCount"), new Object[] {arg0, arg1}, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer) result[0];
    }

    public DeviceMessages saveByCode(InvocationContext arg0, String arg1, String arg2) {
        // Same pattern as save, but the server receives two strings instead of an entity and sends
        // back the resulting record.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/devicemessage/xsd/", "saveByCode"), new Object[] {arg0, arg1, arg2}, DeviceMessages.class);
        if (result == null || result.length == 0)
            return null;
        return (DeviceMessages) result[0];
    }

    public SearchResultListDeviceMessages getList(InvocationContext arg0, DeviceMessagesSearchCriteria arg1) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/devicemessage/xsd/", "getList"), new Object[] {arg0, arg1}, SearchResultListDeviceMessages.class);
        if (result == null || result.length == 0)
            return null;
        return (SearchResultListDeviceMessages) result[0];
    }

    public Integer getRowIndex(InvocationContext arg0, DeviceMessagesSearchCriteria arg1, Long arg2) {
        // Sends the criteria together with a record id and returns the server's Integer unchanged,
        // or null when the reply is empty.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/devicemessage/xsd/", "getRowIndex"), new Object[] {arg0, arg1, arg2}, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer) result[0];
    }

    private DeviceMessagesSearchCriteria searchCriteria;


    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Builds a fresh criteria object on every call, so callers that fill in one template do
        // not change another caller's search.
        searchCriteria = new DeviceMessagesSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        // An object of another type raises ClassCastException, and null raises
        // NullPointerException.
        return ((DeviceMessages) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // The cast through Object lets the compiler convert between the two InvocationContext
        // types; at run time it succeeds only if the context really is a
        // ru.branerix.ws.objects.InvocationContext. The criteria must be a
        // DeviceMessagesSearchCriteria, such as one from _getSearchCriteriaTemplate.
        return getCount((InvocationContext)(Object) context, (DeviceMessagesSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) {
        return getRowIndex((InvocationContext)(Object) context, (DeviceMessagesSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return getList((InvocationContext)(Object) context, (DeviceMessagesSearchCriteria) searchCriteria);
    }

    @Override
    public DeviceMessages _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext mi, Long _id) {
        // Looks the record up through the list operation rather than a dedicated remote call; the
        // template has to be a CommonSearchCriteria subtype for this cast to pass.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // For id 42 the request becomes count 1 with id list [42], so at most one record is asked
        // for.
        _sc.setCount(1);
        _sc.setIdList(new Long[] { _id });
        SearchResultList list = (SearchResultList) _universalLoadList(mi, _sc);
        // A null reply and an empty list both give null; otherwise the first element of the object
        // array is returned.
        if (list != null && !list.isEmpty()) {
            return (DeviceMessages) list.getObjList()[0];
        }
        return null;
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        return save((InvocationContext)(Object) context, (DeviceMessages) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // delete and erase send identical arguments and differ only in the operation name sent to
        // the server.
        delete((InvocationContext)(Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext)(Object) context, id);
    }

}
