/*
 * Forwards ConductorExcludedDay operations to the remote service over a ServicesConnection. The
 * typed methods build an operation QName under the service namespace with an xsd/ suffix and pass
 * arguments as a positional Object array. They return element 0 of the reply, or null when there
 * is none. The underscore-prefixed UniversalListProxy methods cast generic arguments to the
 * concrete types and delegate, and single-record lookup is a one-id query through getList.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ConductorExcludedDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConductorExcludedDay;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the ConductorExcludedDayWS service.
 */
public class ConductorExcludedDayWSProxy implements UniversalListProxy {
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/conductor/excludedday/", "ConductorExcludedDayWS");
    /**
     * Every call uses this connection. It is set once in the constructor without a null check, so
     * a missing connection fails on the first call with NullPointerException.
     */
    protected ServicesConnection con;

    public ConductorExcludedDayWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * A concrete, non-generic reply type for getList, since Java cannot write a class literal for
     * SearchResultList<ConductorExcludedDay>.
     */
    final public static class SearchResultListConductorExcludedDay extends SearchResultList<ConductorExcludedDay> {
        public SearchResultListConductorExcludedDay() {
            super();
        }
    }

    /**
     * Sends context and id with a null result class; erase is identical apart from its operation
     * name.
     */
    public void delete(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/excludedday/xsd/", "delete"), new Object[] {param0, param1}, null);
    }

    public ConductorExcludedDay save(InvocationContext param0, ConductorExcludedDay param1) {
        // A null or empty reply gives null; otherwise the first element is cast to
        // ConductorExcludedDay. A reply of another type would throw ClassCastException here.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/excludedday/xsd/", "save"), new Object[] {param0, param1}, ConductorExcludedDay.class);
        if (retval != null && retval.length != 0) return (ConductorExcludedDay) retval[0];
        return null;
    }

    public void erase(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/excludedday/xsd/", "erase"), new Object[] {param0, param1}, null);
    }

    public Integer getCount(InvocationContext param0, ConductorExcludedDaySearchCriteria param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/excludedday/xsd/", "getCount"), new Object[] {param0, param1}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListConductorExcludedDay getList(InvocationContext param0, ConductorExcludedDaySearchCriteria param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/excludedday/xsd/", "getList"), new Object[] {param0, param1}, SearchResultListConductorExcludedDay.class);
        if (retval != null && retval.length != 0) return (SearchResultListConductorExcludedDay) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext param0, ConductorExcludedDaySearchCriteria param1, Long param2) {
        // The id follows the criteria as the third positional argument.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/excludedday/xsd/", "getRowIndex"), new Object[] {param0, param1, param2}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call creates a new criteria that is not retained, so templates are never shared
        // between callers.
        return new ConductorExcludedDaySearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((ConductorExcludedDay) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // Both casts throw ClassCastException, before any request leaves, if generic code passes
        // another context implementation or a criteria of another type.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (ConductorExcludedDaySearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (ConductorExcludedDaySearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (ConductorExcludedDaySearchCriteria) criteria);
    }

    @Override
    public ConductorExcludedDay _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // For id 3 this sends criteria with count 1 and id list [3] via getList and returns the
        // first object found. The cast requires ConductorExcludedDaySearchCriteria to extend
        // CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // A null list, an empty list, or a null or empty object array each lead to null rather
        // than an exception.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (ConductorExcludedDay) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // An entity that is not a ConductorExcludedDay throws ClassCastException here. The saved
        // object returned may be null.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (ConductorExcludedDay) object);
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
