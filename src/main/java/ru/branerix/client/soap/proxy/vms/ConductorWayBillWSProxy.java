/*
 * Wraps the conductor waybill remote service, adding waybill-specific calls to the common record
 * operations. Those calls build runs without saving, fetch waybills with ticket statistics, and
 * read a maximum number for a date. Each call sends an Object array of its arguments through the
 * shared ServicesConnection and returns the first element of the answer, or null when the answer
 * is null or empty. The UniversalListProxy methods cast their generic arguments to the waybill
 * types and delegate. Unlike a list-based lookup, _universalGetCurrentObject calls a dedicated
 * service operation.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ConductorWayBillSearchCriteria;
import ru.branerix.ws.objects.vms.ConductorWaybillWithTicketStatistic;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRun;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the ConductorWayBillWS service.
 */
public class ConductorWayBillWSProxy implements UniversalListProxy {
    /**
     * Qualified name of the waybill service; every operation QName below uses a namespace that
     * extends it with an xsd segment.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/waybill/", "ConductorWayBillWS");
    protected ServicesConnection con;

    public ConductorWayBillWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Binds SearchResultList to ConductorWayBill in a concrete class so getList can name its
     * expected result type with a plain class literal despite erasure.
     */
    final public static class SearchResultListConductorWayBill extends SearchResultList<ConductorWayBill> {
        public SearchResultListConductorWayBill() {
            super();
        }
    }

    public void delete(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "delete"), new Object[] {param0, param1}, null);
    }

    public ConductorWayBill save(InvocationContext param0, ConductorWayBill param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "save"), new Object[] {param0, param1}, ConductorWayBill.class);
        if (retval != null && retval.length != 0) return (ConductorWayBill) retval[0];
        return null;
    }

    public void erase(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "erase"), new Object[] {param0, param1}, null);
    }

    public Integer getCount(InvocationContext param0, ConductorWayBillSearchCriteria param1) {
        // Null comes back when the answer array is null or empty; callers unboxing to int must
        // guard against it.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getCount"), new Object[] {param0, param1}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public ConductorWayBill getCurrentObject(InvocationContext param0, Long param1) {
        // Fetches one waybill by id through its own operation. The first element of the answer is
        // the waybill, and null means nothing came back.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getCurrentObject"), new Object[] {param0, param1}, ConductorWayBill.class);
        if (retval != null && retval.length != 0) return (ConductorWayBill) retval[0];
        return null;
    }

    public SearchResultListConductorWayBill getList(InvocationContext param0, ConductorWayBillSearchCriteria param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getList"), new Object[] {param0, param1}, SearchResultListConductorWayBill.class);
        if (retval != null && retval.length != 0) return (SearchResultListConductorWayBill) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext param0, ConductorWayBillSearchCriteria param1, Long param2) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getRowIndex"), new Object[] {param0, param1, param2}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public ConductorWaybillRun[] createWaybillRunNoSave(InvocationContext param0, Long param1, Long param2) {
        // Sends the context and two Long values in order and receives the whole run array as the
        // first element of the answer. Swapping the two Longs still compiles, so argument order
        // matters. A null or empty answer yields null.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "createWaybillRunNoSave"), new Object[] {param0, param1, param2}, ConductorWaybillRun[].class);
        if (retval != null && retval.length != 0) return (ConductorWaybillRun[]) retval[0];
        return null;
    }

    public ConductorWaybillWithTicketStatistic[] getConductorWaybillWithTicket(InvocationContext param0, ConductorWayBillSearchCriteria param1) {
        // Takes the same criteria type as getList but returns statistic rows; the array sits in
        // retval[0], and null is returned when the answer is empty.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getConductorWaybillWithTicket"), new Object[] {param0, param1}, ConductorWaybillWithTicketStatistic[].class);
        if (retval != null && retval.length != 0) return (ConductorWaybillWithTicketStatistic[]) retval[0];
        return null;
    }

    public Integer getMaxNumber(InvocationContext param0, Date param1) {
        // The Date is sent as given; a null Integer result must be checked before unboxing.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getMaxNumber"), new Object[] {param0, param1}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        return new ConductorWayBillSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((ConductorWayBill) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (ConductorWayBillSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        // Throws ClassCastException unless the criteria are ConductorWayBillSearchCriteria and the
        // context is the objects-package InvocationContext.
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (ConductorWayBillSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (ConductorWayBillSearchCriteria) criteria);
    }

    @Override
    public ConductorWayBill _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Delegates straight to getCurrentObject, so the result depends on that service operation
        // and not on getList filtering.
        return getCurrentObject((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // The cast rejects anything but a ConductorWayBill; the returned value is what the service
        // sends back after saving.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (ConductorWayBill) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Delete and erase carry the same context and id and differ only in the operation name
        // sent.
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
