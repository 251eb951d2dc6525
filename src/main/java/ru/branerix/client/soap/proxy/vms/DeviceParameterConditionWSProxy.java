/*
 * Client-side proxy for a SOAP service that stores DeviceParameterCondition records. The typed
 * methods each make one remote call through the shared ServicesConnection, addressed by
 * SERVICE_QNAME plus an operation QName in the xsd namespace, and return the first element of the
 * decoded reply or null. The _universal methods implement UniversalListProxy by casting the
 * generic arguments to this service's types and calling the typed methods. A single record is
 * fetched by building a one-id criteria from _getSearchCriteriaTemplate and running it through
 * _universalLoadList.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DeviceParameterConditionSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCondition;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DeviceParameterConditionWSProxy implements UniversalListProxy {

    /**
     * Names the target service for every request; operation names live in the same namespace with
     * an xsd/ suffix.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.vendor.example/business/vms/device/", "DeviceParameterConditionWS");

    /**
     * Connection used by every method; supplied in the constructor and not replaced here.
     */
    protected ServicesConnection con;

    public DeviceParameterConditionWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Gives getList a concrete class literal for the generic result list, so con.invoke knows what
     * type to decode.
     */
    public static final class SearchResultListDeviceParameterCondition extends SearchResultList<DeviceParameterCondition> {
    }

    public void delete(InvocationContext arg0, Long arg1) {
        // No result class is requested, so nothing from the reply reaches the caller.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/device/xsd/", "delete"), new Object[] {arg0, arg1}, null);
    }

    public DeviceParameterCondition save(InvocationContext arg0, DeviceParameterCondition arg1) {
        // If con.invoke returns null or an empty array the method returns null; otherwise it casts
        // and returns element 0.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/device/xsd/", "save"), new Object[] {arg0, arg1}, DeviceParameterCondition.class);
        if (result == null || result.length == 0)
            return null;
        return (DeviceParameterCondition) result[0];
    }

    public void erase(InvocationContext arg0, Long arg1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/device/xsd/", "erase"), new Object[] {arg0, arg1}, null);
    }

    public Integer getCount(InvocationContext arg0, DeviceParameterConditionSearchCriteria arg1) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/device/xsd/", "getCount"), new Object[] {arg0, arg1}, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer) result[0];
    }

    public SearchResultListDeviceParameterCondition getList(InvocationContext arg0, DeviceParameterConditionSearchCriteria arg1) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/device/xsd/", "getList"), new Object[] {arg0, arg1}, SearchResultListDeviceParameterCondition.class);
        if (result == null || result.length == 0)
            return null;
        return (SearchResultListDeviceParameterCondition) result[0];
    }

    public Integer getRowIndex(InvocationContext arg0, DeviceParameterConditionSearchCriteria arg1, Long arg2) {
        // Returns the server's Integer for this criteria and id as received, or null when nothing
        // comes back.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/device/xsd/", "getRowIndex"), new Object[] {arg0, arg1, arg2}, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer) result[0];
    }

    private DeviceParameterConditionSearchCriteria searchCriteria;


    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object per call keeps separately obtained templates independent.
        searchCriteria = new DeviceParameterConditionSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        // Non-matching types throw ClassCastException; null throws NullPointerException.
        return ((DeviceParameterCondition) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // Casting through Object makes the conversion between the two InvocationContext types
        // compile; it fails at run time unless the context is the concrete class. The criteria
        // must be a DeviceParameterConditionSearchCriteria.
        return getCount((InvocationContext)(Object) context, (DeviceParameterConditionSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) {
        return getRowIndex((InvocationContext)(Object) context, (DeviceParameterConditionSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return getList((InvocationContext)(Object) context, (DeviceParameterConditionSearchCriteria) searchCriteria);
    }

    @Override
    public DeviceParameterCondition _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext mi, Long _id) {
        // Requires the template to extend CommonSearchCriteria, since count and id list are set
        // through that type.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // With id 7 the search sent is count 1 and id list [7], asking the list operation for at
        // most one record.
        _sc.setCount(1);
        _sc.setIdList(new Long[] { _id });
        SearchResultList list = (SearchResultList) _universalLoadList(mi, _sc);
        // Returns null for a null or empty list; otherwise the first object in the array.
        if (list != null && !list.isEmpty()) {
            return (DeviceParameterCondition) list.getObjList()[0];
        }
        return null;
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        return save((InvocationContext)(Object) context, (DeviceParameterCondition) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Same arguments as erase; the two differ only in the remote operation name.
        delete((InvocationContext)(Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext)(Object) context, id);
    }

}
