/*
 * Client-side stub that turns typed Java calls into SOAP operations on the navigation-device web
 * service. Every operation method builds the same request through the single SOAPConnection in
 * con. The request carries the service name in serviceQName and an operation name in the service's
 * xsd namespace. It also carries parallel arrays of parameter names and values, with the
 * InvocationContext first, and the class the reply should map to, or null when no reply is read.
 * The constructor registers the package-to-namespace pairs once, and every later call shares that
 * connection. The underscore-prefixed methods implement UniversalListProxy: they cast generic
 * arguments to this service's concrete types and delegate to the typed operations.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.business.vms.websocket.objects.DeviceCommand;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.VoidResponse;
import ru.branerix.ws.objects.core.SimpleObject;
import ru.branerix.ws.objects.vms.DeviceInfoParams;
import ru.branerix.ws.objects.vms.DeviceLinkVirtCode;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * The UniversalListProxy methods here accept generic contexts, criteria and objects. They work
 * only when given NavigationDevice instances and NavigationDeviceSearchCriteria; anything else
 * fails at the casts.
 */
public class NavigationDeviceWSProxy implements UniversalListProxy {

    /**
     * This is the one connection every operation goes through. Only the String constructor assigns
     * it, so the no-argument constructor has to reach it through this(...).
     */
    protected SOAPConnection con;
    /**
     * Qualified name of the remote service, sent with every invoke. Its namespace is not the xsd
     * namespace used for the operation names below, and both must match what the server expects.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/device/", "NavigationDeviceWS");

    public NavigationDeviceWSProxy() {
        // Delegates to the String constructor with a fixed default endpoint on the local host, so
        // namespace registration still runs.
        this("http://localhost:9393/vms-ws/services/");
    }

    public NavigationDeviceWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Pairs each Java package of transferred objects with an XML namespace, once per instance
        // and before any operation. Each package maps to a namespace with the same path under the
        // objects root.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext param0, Long param1)
            throws SOAPException {
        // A null result class means no reply value is read. The name array and the value array are
        // parallel: "param0" pairs with the context and "param1" with the id, so their order must
        // match.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                        "delete"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                null);
    }

    public NavigationDevice save(InvocationContext param0, NavigationDevice param1)
            throws SOAPException {
        // The reply is requested as NavigationDevice and cast back to it. _universalSave hands
        // this value on unchanged.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                "save"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                NavigationDevice.class);
        return (NavigationDevice) res;
    }

    public void erase(InvocationContext param0, Long param1)
            throws SOAPException {
        // Differs from delete only in the operation name sent. Neither returns anything to the
        // caller.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                        "erase"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                null);
    }

    public Integer getCount(InvocationContext param0, NavigationDeviceSearchCriteria param1)
            throws SOAPException {
        // Backs _universalGetCount and takes the same criteria type as getList and getRowIndex.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                "getCount"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                Integer.class);
        return (Integer) res;
    }

    public NavigationDevice getCurrentObject(InvocationContext param0, Long param1)
            throws SOAPException {
        // Fetches one device by id through its own operation. _universalGetCurrentObject relies on
        // this, whereas ObjectGroupStateWSProxy finds a single object through getList.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                "getCurrentObject"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                NavigationDevice.class);
        return (NavigationDevice) res;
    }

    public String getInfoByParams(InvocationContext param0, DeviceInfoParams param1)
            throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                "getInfoByParams"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                String.class);
        return (String) res;
    }

    public void saveIMEI(InvocationContext param0, Long param1, String param2)
            throws SOAPException {
        // Three-part request: context, device id, then the string value. Names and values stay in
        // the same order.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                        "saveIMEI"),
                new String[]{"param0", "param1", "param2"},
                new Object[]{param0, param1, param2},
                null);
    }

    public String[] getInfoAsList(InvocationContext param0, Long[] param1)
            throws SOAPException {
        // Takes the same id array as getInfo but asks for a String[] reply instead of a single
        // String. The cast below assumes invoke returned that array type or null.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                "getInfoAsList"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                String[].class);
        return (String[]) res;
    }

    public void saveVersion(InvocationContext param0, Long param1, String param2)
            throws SOAPException {
        // Same request shape as saveIMEI; only the operation name differs.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                        "saveVersion"),
                new String[]{"param0", "param1", "param2"},
                new Object[]{param0, param1, param2},
                null);
    }

    public Integer sendSMS(InvocationContext param0, String param1, String param2)
            throws SOAPException {
        // Sends two strings and reads back an Integer. The cast assumes invoke returned an Integer
        // or null.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                "sendSMS"),
                new String[]{"param0", "param1", "param2"},
                new Object[]{param0, param1, param2},
                Integer.class);
        return (Integer) res;
    }

    public void saveICCID(InvocationContext param0, Long param1, String param2, Integer param3)
            throws SOAPException {
        // Four parameters, so both arrays hold four entries in the order context, id, string,
        // integer.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                        "saveICCID"),
                new String[]{"param0", "param1", "param2", "param3"},
                new Object[]{param0, param1, param2, param3},
                null);
    }

    public void sendListCommands(InvocationContext param0, DeviceCommand[] param1)
            throws SOAPException {
        // Sends whole DeviceCommand objects, whereas sendCommands sends only Long ids.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                        "sendListCommands"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                null);
    }

    public void sendCommands(InvocationContext param0, Long[] param1)
            throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                        "sendCommands"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                null);
    }

    public SearchResultList getList(InvocationContext param0, NavigationDeviceSearchCriteria param1)
            throws SOAPException {
        // _universalLoadList returns this SearchResultList as an ISearchResultList. That compiles
        // only because SearchResultList implements that interface.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                "getList"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                SearchResultList.class);
        return (SearchResultList) res;
    }

    public Integer getRowIndex(InvocationContext param0, NavigationDeviceSearchCriteria param1, Long param2)
            throws SOAPException {
        // Adds the object id as param2 after the criteria. It matches the objectId argument of
        // _universalGetRowIndex.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                "getRowIndex"),
                new String[]{"param0", "param1", "param2"},
                new Object[]{param0, param1, param2},
                Integer.class);
        return (Integer) res;
    }

    public String getInfo(InvocationContext param0, Long[] param1)
            throws SOAPException {
        // The whole id array travels as param1, and the reply is read as one String.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                "getInfo"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                String.class);
        return (String) res;
    }

    public java.lang.Long findDeviceByWayBillId(InvocationContext param0, Long param1)
            throws SOAPException {
        // Returns a device id rather than a device. The fully qualified java.lang.Long is the same
        // type as Long used elsewhere.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                "findDeviceByWayBillId"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                Long.class);
        return (Long) res;
    }

    public DeviceLinkVirtCode[] getDeviceLinkVirtCodeList(InvocationContext param0, Date param1, String[] param2)
            throws SOAPException {
        // Sends a Date, then a String array, and names the array class DeviceLinkVirtCode[] as the
        // result type.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                "getDeviceLinkVirtCodeList"),
                new String[]{"param0", "param1", "param2"},
                new Object[]{param0, param1, param2},
                DeviceLinkVirtCode[].class);
        return (DeviceLinkVirtCode[]) res;
    }

    public void saveCellularOperator(InvocationContext param0, Long param1, Long param2, Integer param3)
            throws SOAPException {
        // Four parameters: the context, two Long values and an Integer, in that order in both
        // arrays.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                        "saveCellularOperator"),
                new String[]{"param0", "param1", "param2", "param3"},
                new Object[]{param0, param1, param2, param3},
                null);
    }

    public java.lang.Long findDeviceByTransportId(InvocationContext param0, Long param1, Date param2)
            throws SOAPException {
        // Like findDeviceByWayBillId but adds a Date as param2, and also returns only an id.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                "findDeviceByTransportId"),
                new String[]{"param0", "param1", "param2"},
                new Object[]{param0, param1, param2},
                Long.class);
        return (Long) res;
    }

    public VoidResponse removeDeviceFromBlackList(InvocationContext param0, Long param1)
            throws SOAPException {
        // Unlike the other operations that return nothing meaningful, this one names VoidResponse
        // as the result class instead of null, so the caller receives the reply object.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                "removeDeviceFromBlackList"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                VoidResponse.class);
        return (VoidResponse) res;
    }

    public String getInfo4AllDevices(InvocationContext param0, Date param1)
            throws SOAPException {
        // Besides the context it takes only a Date and no id list, in contrast to getInfo.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                "getInfo4AllDevices"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                String.class);
        return (String) res;
    }

    public SimpleObject[] getIdentifierDevice(InvocationContext param0, SimpleObject[] param1)
            throws SOAPException {
        // Sends and receives SimpleObject arrays, with the array class given as the result type.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                "getIdentifierDevice"),
                new String[]{"param0", "param1"},
                new Object[]{param0, param1},
                SimpleObject[].class);
        return (SimpleObject[]) res;
    }

    public NavigationDevice[] getDeviceFromBlackList(InvocationContext param0)
            throws SOAPException {
        // The only operation here whose sole parameter is the context, so both arrays hold one
        // element.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/device/xsd/",
                "getDeviceFromBlackList"),
                new String[]{"param0"},
                new Object[]{param0},
                NavigationDevice[].class);
        return (NavigationDevice[]) res;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // Builds a new criteria object on each call, so a caller can fill one without affecting
        // another. Its type is the one the _universal methods cast ISearchCriteria to.
        return new NavigationDeviceSearchCriteria();
    }

    public Long _universalGetId(Object o) {
        // Casts without a check: a non-NavigationDevice argument throws ClassCastException, and
        // null throws NullPointerException.
        return ((NavigationDevice) o).getId();
    }

    /**
     * The double cast through Object lets the interface InvocationContext be passed where the
     * concrete class is expected. It works only if the caller's object really is
     * ru.branerix.ws.objects.InvocationContext; otherwise it throws ClassCastException. The criteria
     * must be a NavigationDeviceSearchCriteria, as produced by _getSearchCriteriaTemplate.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
        return getCount((InvocationContext) (Object) context, (NavigationDeviceSearchCriteria) sc);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long objectId) throws SOAPException {
        // Same context and criteria casts as _universalGetCount. objectId passes through
        // unchanged.
        return getRowIndex((InvocationContext) (Object) context, (NavigationDeviceSearchCriteria) sc, objectId);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
        // Returns the SearchResultList from getList typed as the interface, after the same casts.
        return getList((InvocationContext) (Object) context, (NavigationDeviceSearchCriteria) sc);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Uses the dedicated getCurrentObject operation, one request per id.
        return getCurrentObject((InvocationContext) (Object) context, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object o) throws SOAPException {
        // The object must be a NavigationDevice. The saved device comes back typed as Object to
        // fit the interface.
        return save((InvocationContext) (Object) context, (NavigationDevice) o);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Forwards to delete after the context cast.
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Forwards to erase after the context cast. The two stay separate because they send
        // different operation names.
        erase((InvocationContext) (Object) context, id);
    }
}
