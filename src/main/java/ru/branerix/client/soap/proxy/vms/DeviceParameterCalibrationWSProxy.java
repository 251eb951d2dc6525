/*
 * Client-side proxy for a SOAP service that stores DeviceParameterCalibration records. Each typed
 * method wraps one remote operation: it sends the context and the other arguments through the
 * shared ServicesConnection under SERVICE_QNAME and an operation QName in the service's xsd
 * namespace, then returns the first decoded result. The _universal methods adapt the
 * UniversalListProxy contract to these typed calls by casting generic contexts, criteria and
 * entities. Unlike the list-based lookup in sibling proxies, single-record lookup here maps onto
 * the service's own getCurrentObject operation.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DeviceParameterCalibrationSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCalibration;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DeviceParameterCalibrationWSProxy implements UniversalListProxy {

    /**
     * Service name used on every call; the operation QNames share this namespace with an xsd/
     * suffix and must stay in step with it.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.vendor.example/business/vms/transport/calibration/", "DeviceParameterCalibrationWS");

    /**
     * Sole channel for remote calls, assigned in the constructor and never reassigned by this
     * class.
     */
    protected ServicesConnection con;

    public DeviceParameterCalibrationWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete subclass with the generic type fixed, giving getList a class literal to pass to
     * con.invoke, which a parameterized type alone cannot provide.
     */
    public static final class SearchResultListDeviceParameterCalibration extends SearchResultList<DeviceParameterCalibration> {
    }

    public void delete(InvocationContext arg0, Long arg1) {
        // A null result class means the reply carries nothing to return.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/transport/calibration/xsd/", "delete"), new Object[] {arg0, arg1}, null);
    }

    public DeviceParameterCalibration save(InvocationContext arg0, DeviceParameterCalibration arg1) {
        // Only the first element of the returned array is used; a null or empty array becomes null
        // instead of an exception.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/transport/calibration/xsd/", "save"), new Object[] {arg0, arg1}, DeviceParameterCalibration.class);
        if (result == null || result.length == 0)
            return null;
        return (DeviceParameterCalibration) result[0];
    }

    public void erase(InvocationContext arg0, Long arg1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/transport/calibration/xsd/", "erase"), new Object[] {arg0, arg1}, null);
    }

    public Integer getCount(InvocationContext arg0, DeviceParameterCalibrationSearchCriteria arg1) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/transport/calibration/xsd/", "getCount"), new Object[] {arg0, arg1}, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer) result[0];
    }

    public DeviceParameterCalibration getCurrentObject(InvocationContext arg0, Long arg1) {
        // Dedicated remote lookup by id; the reply is unwrapped the same way as save, so a missing
        // record surfaces as null only if the server returns an empty result.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/transport/calibration/xsd/", "getCurrentObject"), new Object[] {arg0, arg1}, DeviceParameterCalibration.class);
        if (result == null || result.length == 0)
            return null;
        return (DeviceParameterCalibration) result[0];
    }

    public SearchResultListDeviceParameterCalibration getList(InvocationContext arg0, DeviceParameterCalibrationSearchCriteria arg1) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/transport/calibration/xsd/", "getList"), new Object[] {arg0, arg1}, SearchResultListDeviceParameterCalibration.class);
        if (result == null || result.length == 0)
            return null;
        return (SearchResultListDeviceParameterCalibration) result[0];
    }

    public Integer getRowIndex(InvocationContext arg0, DeviceParameterCalibrationSearchCriteria arg1, Long arg2) {
        // Forwards both the criteria and the id, returning the server's Integer or null on an
        // empty reply.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/transport/calibration/xsd/", "getRowIndex"), new Object[] {arg0, arg1, arg2}, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer) result[0];
    }

    private DeviceParameterCalibrationSearchCriteria searchCriteria;


    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call creates a new criteria instance and overwrites the field, so a template handed
        // out earlier is never reused.
        searchCriteria = new DeviceParameterCalibrationSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        // Fails with ClassCastException for any other type and NullPointerException for null.
        return ((DeviceParameterCalibration) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // The detour through Object lets the compiler accept the conversion between the interface
        // context and the concrete InvocationContext; a context of another runtime class fails
        // with ClassCastException. The criteria must be a
        // DeviceParameterCalibrationSearchCriteria.
        return getCount((InvocationContext)(Object) context, (DeviceParameterCalibrationSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) {
        return getRowIndex((InvocationContext)(Object) context, (DeviceParameterCalibrationSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return getList((InvocationContext)(Object) context, (DeviceParameterCalibrationSearchCriteria) searchCriteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Delegates straight to the remote getCurrentObject, so no search criteria are built for
        // this lookup.
        return getCurrentObject((InvocationContext)(Object) context, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        // The object must be a DeviceParameterCalibration; the result is whatever save unwraps,
        // possibly null.
        return save((InvocationContext)(Object) context, (DeviceParameterCalibration) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Sends the same arguments as erase; only the operation name in the request differs.
        delete((InvocationContext)(Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext)(Object) context, id);
    }

}
