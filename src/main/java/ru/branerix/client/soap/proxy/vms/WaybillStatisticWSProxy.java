/*
 * Client-side proxy for the waybill statistic web service. Typed methods send the context and
 * arguments as an Object array through the shared ServicesConnection, naming the service QName and
 * an xsd operation QName, and return the first element of the response or null. Fetching a single
 * statistic is its own remote operation, getCurrentObject, and the UniversalListProxy lookup
 * simply forwards to it instead of running a list search. The other underscore-prefixed methods
 * cast generic contexts, criteria and entities to the concrete types and delegate to the typed
 * calls.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WaybillStatisticSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WaybillStatistic;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WaybillStatisticWSProxy implements UniversalListProxy {
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/waybill/statistic/", "WaybillStatisticWS");
    /**
     * Set to a fresh WaybillStatisticSearchCriteria on each template request and not read
     * elsewhere in the class.
     */
    private WaybillStatisticSearchCriteria searchCriteria;

    protected ServicesConnection con;

    public WaybillStatisticWSProxy(ServicesConnection con) {
        this.con = con;
    }
    /**
     * Concrete list class whose Class object getList passes to the connection as the expected
     * result type.
     */
    public static final class SearchResultListWaybillStatistic extends SearchResultList<WaybillStatistic> {}

    /**
     * Passes null as the result type because the operation returns nothing to the caller.
     */
    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/statistic/xsd/", "delete"),
            new Object[]{context, id}, null
        );
    }


    /**
     * Returns the object the service sends back, not the argument; null when the response array is
     * null or empty.
     */
    public WaybillStatistic save(InvocationContext context, WaybillStatistic entity) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/statistic/xsd/", "save"),
            new Object[]{context, entity}, WaybillStatistic.class
        );
        return (result == null || result.length == 0) ? null : (WaybillStatistic)result[0];
    }


    /**
     * Same arguments as delete but a separate remote operation; the difference lies with the
     * service.
     */
    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/statistic/xsd/", "erase"),
            new Object[]{context, id}, null
        );
    }


    public Integer getCount(InvocationContext context, WaybillStatisticSearchCriteria criteria) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/statistic/xsd/", "getCount"),
            new Object[]{context, criteria}, Integer.class
        );
        // Null, not zero, on an empty response, so unboxing needs a null check.
        return (result == null || result.length == 0) ? null : (Integer)result[0];
    }


    /**
     * One remote call by id with no criteria involved; null comes back when the response array is
     * null or empty.
     */
    public WaybillStatistic getCurrentObject(InvocationContext context, Long id) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/statistic/xsd/", "getCurrentObject"),
            new Object[]{context, id}, WaybillStatistic.class
        );
        return (result == null || result.length == 0) ? null : (WaybillStatistic)result[0];
    }


    public SearchResultListWaybillStatistic getList(InvocationContext context, WaybillStatisticSearchCriteria criteria) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/statistic/xsd/", "getList"),
            new Object[]{context, criteria}, SearchResultListWaybillStatistic.class
        );
        return (result == null || result.length == 0) ? null : (SearchResultListWaybillStatistic)result[0];
    }


    public Integer getRowIndex(InvocationContext context, WaybillStatisticSearchCriteria criteria, Long id) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/statistic/xsd/", "getRowIndex"),
            new Object[]{context, criteria, id}, Integer.class
        );
        return (result == null || result.length == 0) ? null : (Integer)result[0];
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call hands out a new criteria object, so edits to one template do not carry into
        // the next.
        searchCriteria = new WaybillStatisticSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        return ((WaybillStatistic)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        // Casting through Object lets the interface-typed context be cast to the objects
        // InvocationContext class; a context of another class, or criteria that are not
        // WaybillStatisticSearchCriteria, raise ClassCastException here.
        return getCount((InvocationContext) (Object) context, (WaybillStatisticSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext) (Object) context, (WaybillStatisticSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getList((InvocationContext) (Object) context, (WaybillStatisticSearchCriteria) criteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Declared to return Object, but the value is a WaybillStatistic or null from the
        // dedicated remote lookup, not from a one-item getList search.
        return getCurrentObject((InvocationContext) (Object) context, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        // An entity that is not a WaybillStatistic fails the cast before any remote call.
        return save((InvocationContext) (Object) context, (WaybillStatistic)entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) (Object) context, id);
    }
}
