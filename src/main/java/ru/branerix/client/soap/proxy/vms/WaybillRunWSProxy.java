/*
 * Client-side proxy for the waybill-run web service. Each typed method packs the InvocationContext
 * and its arguments into an Object array and hands it to the shared ServicesConnection with the
 * service QName and an operation QName, then unwraps the first element of the returned array,
 * giving null when nothing comes back. The underscore-prefixed methods fulfil UniversalListProxy,
 * so generic list code can count, page, load, save, delete and erase runs without knowing the
 * concrete types. They cast the generic context and criteria down and forward to the typed
 * methods. Looking up a single run goes through getList with a one-id criteria template, not
 * through a dedicated remote call.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.List;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WaybillRunSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WaybillRunWSProxy implements UniversalListProxy {
    /**
     * Service name shared by every call; the operation names use the same namespace with an xsd/
     * suffix.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/waybill/run/", "WaybillRunWS");
    /**
     * Replaced by a fresh instance on every _getSearchCriteriaTemplate call, so it holds only the
     * most recently issued template.
     */
    private WaybillRunSearchCriteria searchCriteria;

    protected ServicesConnection con;

    public WaybillRunWSProxy(ServicesConnection con) {
        this.con = con;
    }
    /**
     * A concrete, non-generic subclass, so getList can hand the connection a Class object for the
     * typed result list.
     */
    public static final class SearchResultListWaybillRun extends SearchResultList<WaybillRun> {}

    /**
     * invokeVoid gets null as the result type because no value is read back.
     */
    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/run/xsd/", "delete"),
            new Object[]{context, id}, null
        );
    }


    /**
     * Returns the entity the service sends back, not the argument, so callers should keep the
     * returned object; null if the response array is null or empty.
     */
    public WaybillRun save(InvocationContext context, WaybillRun entity) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/run/xsd/", "save"),
            new Object[]{context, entity}, WaybillRun.class
        );
        return (result == null || result.length == 0) ? null : (WaybillRun)result[0];
    }


    /**
     * Takes the same arguments as delete but is a separate remote operation; what distinguishes
     * the two is decided by the service.
     */
    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/run/xsd/", "erase"),
            new Object[]{context, id}, null
        );
    }


    public Integer getCount(InvocationContext context, WaybillRunSearchCriteria criteria) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/run/xsd/", "getCount"),
            new Object[]{context, criteria}, Integer.class
        );
        // Null, not zero, when the response is empty, so callers that unbox the result must check
        // for null first.
        return (result == null || result.length == 0) ? null : (Integer)result[0];
    }


    public SearchResultListWaybillRun getList(InvocationContext context, WaybillRunSearchCriteria criteria) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/run/xsd/", "getList"),
            new Object[]{context, criteria}, SearchResultListWaybillRun.class
        );
        return (result == null || result.length == 0) ? null : (SearchResultListWaybillRun)result[0];
    }


    public Integer getRowIndex(InvocationContext context, WaybillRunSearchCriteria criteria, Long id) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/run/xsd/", "getRowIndex"),
            new Object[]{context, criteria, id}, Integer.class
        );
        return (result == null || result.length == 0) ? null : (Integer)result[0];
    }


    /**
     * Returns a raw List whose element type is not fixed here; indexes is sent as-is alongside
     * both ids, and null comes back on an empty response.
     */
    public java.util.List getWaybillRun(InvocationContext context, Long waybillId, Long warrantId, int[] indexes) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/run/xsd/", "getWaybillRun"),
            new Object[]{context, waybillId, warrantId, indexes}, List.class
        );
        return (result == null || result.length == 0) ? null : (java.util.List)result[0];
    }


    /**
     * Scoped by both ids in one remote call; no local state changes.
     */
    public void deleteAllByWaybillAndWarrant(InvocationContext context, Long waybillId, Long warrantId) {
        con.invokeVoid(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/run/xsd/", "deleteAllByWaybillAndWarrant"),
            new Object[]{context, waybillId, warrantId}, null
        );
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object each time, so a caller that edits one template does not affect
        // later ones.
        searchCriteria = new WaybillRunSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        return ((WaybillRun)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        // Casting through Object lets the interface-typed context be cast to the objects
        // InvocationContext class; if the runtime object is another class, a ClassCastException is
        // thrown here, and criteria that are not a WaybillRunSearchCriteria fail the same way.
        return getCount((InvocationContext) (Object) context, (WaybillRunSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext) (Object) context, (WaybillRunSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getList((InvocationContext) (Object) context, (WaybillRunSearchCriteria) criteria);
    }

    @Override
    public WaybillRun _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Relies on WaybillRunSearchCriteria being a CommonSearchCriteria; the call also
        // overwrites the searchCriteria field.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        // Example: for id 42 this builds criteria with count 1 and id list {42}, so getList is
        // asked for at most that one run.
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);

        // Null both when the service returns nothing and when no run matches the id; otherwise the
        // first element of the object array.
        return (list == null || list.isEmpty()) ? null : (WaybillRun)list.getObjList()[0];
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        // Throws ClassCastException before any remote call if entity is not a WaybillRun.
        return save((InvocationContext) (Object) context, (WaybillRun)entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) (Object) context, id);
    }
}
