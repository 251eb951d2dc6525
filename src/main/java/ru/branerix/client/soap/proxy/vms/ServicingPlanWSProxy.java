/*
 * Calls the remote servicing plan service over a shared ServicesConnection and adapts it to the
 * generic UniversalListProxy contract. Each typed method sends the caller's context followed by
 * its own arguments as one operation of SERVICE_QNAME, then unwraps the first returned value or
 * gives null when nothing comes back. The _universal methods cast the interface-typed context and
 * criteria to concrete classes and call the typed methods, so generic code can count, page, look
 * up and edit plans. The connection given to the constructor is the only state.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ServicingPlanSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ServicingPlan;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the ServicingPlanWS service.
 */
public class ServicingPlanWSProxy implements UniversalListProxy {
    /**
     * Operations are named in a different namespace, this one with xsd/ appended, so moving the
     * service means editing both this constant and every operation QName below.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/servicing/plan/", "ServicingPlanWS");
    protected ServicesConnection con;

    public ServicingPlanWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * A concrete subclass lets getList pass a real Class object as the expected result type, which
     * a generic type such as SearchResultList<ServicingPlan> cannot supply.
     */
    final public static class SearchResultListServicingPlan extends SearchResultList<ServicingPlan> {
        public SearchResultListServicingPlan() {
            super();
        }
    }

    public void delete(InvocationContext context, Long id) {
        // Passes null as the result type since nothing is read back; erase below sends the same
        // arguments and differs only in the operation name, so the service alone decides how the
        // two differ.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/plan/xsd/", "delete"), new Object[] {context, id}, null);
    }

    public ServicingPlan save(InvocationContext context, ServicingPlan object) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/plan/xsd/", "save"), new Object[] {context, object}, ServicingPlan.class);
        // A null or empty result array gives null rather than an exception; otherwise the first
        // element is taken as the saved plan. getCount, getList and getRowIndex unwrap the same
        // way, so a null count means no value came back, not zero.
        if (retval != null && retval.length != 0) return (ServicingPlan) retval[0];
        return null;
    }

    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/plan/xsd/", "erase"), new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, ServicingPlanSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/plan/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListServicingPlan getList(InvocationContext context, ServicingPlanSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/plan/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListServicingPlan.class);
        if (retval != null && retval.length != 0) return (SearchResultListServicingPlan) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext context, ServicingPlanSearchCriteria criteria, Long id) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/servicing/plan/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object on every call, so a caller may fill it freely;
        // _universalGetCurrentObject casts it to CommonSearchCriteria and relies on that cast
        // succeeding.
        return new ServicingPlanSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((ServicingPlan) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // Another implementation of the context or criteria interfaces fails with
        // ClassCastException before any remote call; the other _universal methods cast the same
        // way.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (ServicingPlanSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (ServicingPlanSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (ServicingPlanSearchCriteria) criteria);
    }

    @Override
    public ServicingPlan _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Finds one plan by id through the list operation: for id 42 the criteria get count 1 and
        // idList {42}, and the first object of the returned list is the answer.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // No list, an empty list or a missing object array all give null, so an unknown id is not
        // reported as an error.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (ServicingPlan) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (ServicingPlan) object);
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
