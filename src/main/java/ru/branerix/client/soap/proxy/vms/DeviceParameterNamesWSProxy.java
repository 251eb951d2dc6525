/*
 * Client-side proxy for a SOAP service that stores DeviceParameterNames entries, searched with the
 * general DirectoriesSearchCriteria rather than a type of its own. Each typed method sends one
 * request through the shared ServicesConnection, addressed by SERVICE_QNAME and an operation QName
 * in the xsd namespace, and unwraps the first decoded result. The _universal methods adapt
 * UniversalListProxy calls to these typed methods by casting the context, criteria and entity.
 * Single-record lookup reuses the list operation with a criteria limited to one id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DeviceParameterNamesWSProxy implements UniversalListProxy {

    /**
     * Used as the service name on every call; operation QNames extend this namespace with xsd/.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.vendor.example/business/vms/directories/deviceparameternames/", "DeviceParameterNamesWS");

    /**
     * Every request passes through this connection, set once in the constructor.
     */
    protected ServicesConnection con;

    public DeviceParameterNamesWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete list type whose class literal is handed to con.invoke by getList, since the generic
     * form has none.
     */
    public static final class SearchResultListDeviceParameterNames extends SearchResultList<DeviceParameterNames> {
    }

    public void delete(InvocationContext arg0, Long arg1) {
        // Requests no result type, so any reply is discarded.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/directories/deviceparameternames/xsd/", "delete"), new Object[] {arg0, arg1}, null);
    }

    public DeviceParameterNames save(InvocationContext arg0, DeviceParameterNames arg1) {
        // A null or empty result array yields null; otherwise element 0 is cast to
        // DeviceParameterNames.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/directories/deviceparameternames/xsd/", "save"), new Object[] {arg0, arg1}, DeviceParameterNames.class);
        if (result == null || result.length == 0)
            return null;
        return (DeviceParameterNames) result[0];
    }

    public void erase(InvocationContext arg0, Long arg1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/directories/deviceparameternames/xsd/", "erase"), new Object[] {arg0, arg1}, null);
    }

    /**
     * The criteria type is DirectoriesSearchCriteria, so any such criteria object is accepted and
     * sent unchanged.
     */
    public Integer getCount(InvocationContext arg0, DirectoriesSearchCriteria arg1) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/directories/deviceparameternames/xsd/", "getCount"), new Object[] {arg0, arg1}, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer) result[0];
    }

    public SearchResultListDeviceParameterNames getList(InvocationContext arg0, DirectoriesSearchCriteria arg1) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/directories/deviceparameternames/xsd/", "getList"), new Object[] {arg0, arg1}, SearchResultListDeviceParameterNames.class);
        if (result == null || result.length == 0)
            return null;
        return (SearchResultListDeviceParameterNames) result[0];
    }

    public Integer getRowIndex(InvocationContext arg0, DirectoriesSearchCriteria arg1, Long arg2) {
        // Sends the criteria and an id, returning the server's Integer or null on an empty reply.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.vendor.example/business/vms/directories/deviceparameternames/xsd/", "getRowIndex"), new Object[] {arg0, arg1, arg2}, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer) result[0];
    }

    private DirectoriesSearchCriteria searchCriteria;


    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Creates a fresh DirectoriesSearchCriteria on each call, so earlier templates are not
        // shared or reset.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        // Throws ClassCastException for other types and NullPointerException for null.
        return ((DeviceParameterNames) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // The cast through Object allows the conversion between the two InvocationContext types to
        // compile; a context of another runtime class fails with ClassCastException. The criteria
        // must be a DirectoriesSearchCriteria.
        return getCount((InvocationContext)(Object) context, (DirectoriesSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) {
        return getRowIndex((InvocationContext)(Object) context, (DirectoriesSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return getList((InvocationContext)(Object) context, (DirectoriesSearchCriteria) searchCriteria);
    }

    @Override
    public DeviceParameterNames _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext mi, Long _id) {
        // DirectoriesSearchCriteria must be a CommonSearchCriteria subtype for this cast, since
        // count and id list are set through it.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // For id 15 the request is count 1 with id list [15], so the list call returns at most one
        // entry.
        _sc.setCount(1);
        _sc.setIdList(new Long[] { _id });
        SearchResultList list = (SearchResultList) _universalLoadList(mi, _sc);
        // Null or empty results give null; otherwise the first object from the array is returned.
        if (list != null && !list.isEmpty()) {
            return (DeviceParameterNames) list.getObjList()[0];
        }
        return null;
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        return save((InvocationContext)(Object) context, (DeviceParameterNames) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Identical arguments to erase; only the operation name in the request differs.
        delete((InvocationContext)(Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext)(Object) context, id);
    }

}
