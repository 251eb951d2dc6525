/*
 * Forwards ConductorScheduleWorkDay operations to a remote service over a ServicesConnection. Each
 * typed method names its operation with a QName in the service's xsd/ namespace, sends a
 * positional Object array and unwraps element 0 of the reply. Besides the standard list and edit
 * operations it exposes createScheduleForConductor, which only typed callers can reach. The
 * underscore-prefixed UniversalListProxy methods cast generic types to concrete ones and delegate,
 * with single-record lookup built on getList.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ConductorScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConductorScheduleWorkDay;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the ConductorScheduleWorkDayWS service.
 */
public class ConductorScheduleWorkDayWSProxy implements UniversalListProxy {
    /**
     * The local name differs from the last segment of the namespace path (schedule); both are sent
     * as they stand. Every operation QName below repeats this path with xsd/ appended.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/conductor/schedule/", "ConductorScheduleWorkDayWS");
    protected ServicesConnection con;

    public ConductorScheduleWorkDayWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * A non-generic subclass that lets getList hand invoke a concrete class literal for its reply.
     * Its explicit constructor only calls super.
     */
    final public static class SearchResultListConductorScheduleWorkDay extends SearchResultList<ConductorScheduleWorkDay> {
        public SearchResultListConductorScheduleWorkDay() {
            super();
        }
    }

    /**
     * The payload is [context, id] with a null result class; erase sends the same array under its
     * own operation name.
     */
    public void delete(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/schedule/xsd/", "delete"), new Object[] {param0, param1}, null);
    }

    public ConductorScheduleWorkDay save(InvocationContext param0, ConductorScheduleWorkDay param1) {
        // A null or zero-length reply gives null; otherwise element 0 is cast to
        // ConductorScheduleWorkDay. The other value-returning methods unwrap the same way.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/schedule/xsd/", "save"), new Object[] {param0, param1}, ConductorScheduleWorkDay.class);
        if (retval != null && retval.length != 0) return (ConductorScheduleWorkDay) retval[0];
        return null;
    }

    public void erase(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/schedule/xsd/", "erase"), new Object[] {param0, param1}, null);
    }

    public Integer getCount(InvocationContext param0, ConductorScheduleWorkDaySearchCriteria param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/schedule/xsd/", "getCount"), new Object[] {param0, param1}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListConductorScheduleWorkDay getList(InvocationContext param0, ConductorScheduleWorkDaySearchCriteria param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/schedule/xsd/", "getList"), new Object[] {param0, param1}, SearchResultListConductorScheduleWorkDay.class);
        if (retval != null && retval.length != 0) return (SearchResultListConductorScheduleWorkDay) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext param0, ConductorScheduleWorkDaySearchCriteria param1, Long param2) {
        // The id occupies the third slot after the criteria, so changing the array order changes
        // what the service receives.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/schedule/xsd/", "getRowIndex"), new Object[] {param0, param1, param2}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    /**
     * Takes the same criteria type as the list operations and returns an Integer. It is not in
     * UniversalListProxy, so generic list code cannot call it. A null or empty reply gives null.
     */
    public Integer createScheduleForConductor(InvocationContext param0, ConductorScheduleWorkDaySearchCriteria param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/schedule/xsd/", "createScheduleForConductor"), new Object[] {param0, param1}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Returns a fresh criteria on each call without keeping it, so callers never share a
        // template.
        return new ConductorScheduleWorkDaySearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((ConductorScheduleWorkDay) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // Throws ClassCastException if handed a criteria of another type or a context that is not
        // the concrete InvocationContext.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (ConductorScheduleWorkDaySearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (ConductorScheduleWorkDaySearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (ConductorScheduleWorkDaySearchCriteria) criteria);
    }

    @Override
    public ConductorScheduleWorkDay _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // For id 9 the criteria get count 1 and id list [9] and go through getList. The cast needs
        // ConductorScheduleWorkDaySearchCriteria to extend CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // A null list, an empty list, or a null or empty object array each yield null.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (ConductorScheduleWorkDay) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // An entity of another type throws ClassCastException. The return value is whatever save
        // unwrapped, possibly null.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (ConductorScheduleWorkDay) object);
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
