/*
 * Wraps the conductor warrant remote service: typed calls for the usual record operations plus a
 * batch build of warrants from a schedule template. Every call packs its arguments into an Object
 * array and sends it through the shared ServicesConnection. The first element of the answer is
 * unwrapped, or null is returned when the answer is null or empty. The UniversalListProxy methods
 * cast generic contexts, criteria and objects to the warrant types and route to these calls.
 * Single-record lookup is built on getList with an id filter.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ConductorWarrantSearchCriteria;
import ru.branerix.ws.objects.vms.WarrantBuildingError;
import ru.branerix.ws.objects.vms.WarrantBuildingParamsByScheduleTemplate;
import ru.branerix.ws.objects.vms.entities.ConductorWarrant;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the ConductorWarrantWS service.
 */
public class ConductorWarrantWSProxy implements UniversalListProxy {
    /**
     * Service qualified name used by every call; operation names live in a sibling namespace
     * ending in an xsd segment and must stay in step with it.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/warrant/", "ConductorWarrantWS");
    protected ServicesConnection con;

    public ConductorWarrantWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Non-generic subclass binding the element type to ConductorWarrant, so the class literal
     * handed to the list call carries the element type at run time.
     */
    final public static class SearchResultListConductorWarrant extends SearchResultList<ConductorWarrant> {
        public SearchResultListConductorWarrant() {
            super();
        }
    }

    public void delete(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "delete"), new Object[] {param0, param1}, null);
    }

    public ConductorWarrant save(InvocationContext param0, ConductorWarrant param1) {
        // Unwraps the saved warrant from the first slot of the answer array; a null or empty
        // answer gives null.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "save"), new Object[] {param0, param1}, ConductorWarrant.class);
        if (retval != null && retval.length != 0) return (ConductorWarrant) retval[0];
        return null;
    }

    public void erase(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "erase"), new Object[] {param0, param1}, null);
    }

    public Integer getCount(InvocationContext param0, ConductorWarrantSearchCriteria param1) {
        // A null result is possible here, so unboxing it without a check throws
        // NullPointerException.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "getCount"), new Object[] {param0, param1}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListConductorWarrant getList(InvocationContext param0, ConductorWarrantSearchCriteria param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "getList"), new Object[] {param0, param1}, SearchResultListConductorWarrant.class);
        if (retval != null && retval.length != 0) return (SearchResultListConductorWarrant) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext param0, ConductorWarrantSearchCriteria param1, Long param2) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "getRowIndex"), new Object[] {param0, param1, param2}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public WarrantBuildingError[] buildWarrantsByScheduleTemplate(InvocationContext param0, WarrantBuildingParamsByScheduleTemplate param1) {
        // The whole error array is the first element of the answer, not the answer itself, hence
        // the WarrantBuildingError[] class literal and the cast of retval[0]. When the answer is
        // null or empty the method returns null, which a caller should not read as an empty error
        // list unless the service guarantees it.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "buildWarrantsByScheduleTemplate"), new Object[] {param0, param1}, WarrantBuildingError[].class);
        if (retval != null && retval.length != 0) return (WarrantBuildingError[]) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        return new ConductorWarrantSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((ConductorWarrant) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // Throws ClassCastException if the generic caller hands in criteria other than
        // ConductorWarrantSearchCriteria or a context of another InvocationContext type.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (ConductorWarrantSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (ConductorWarrantSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (ConductorWarrantSearchCriteria) criteria);
    }

    @Override
    public ConductorWarrant _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // The template is cast to CommonSearchCriteria to reach setCount and setIdList; a count of
        // 1 and a one-element id list turn the list query into a lookup by id.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // Every layer is checked, from the list itself to its object array, so any missing piece
        // returns null instead of throwing.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (ConductorWarrant) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // The value returned is the service's copy of the warrant, not the argument.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (ConductorWarrant) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Delete and erase send identical arguments and differ only in the operation name sent to
        // the service.
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
