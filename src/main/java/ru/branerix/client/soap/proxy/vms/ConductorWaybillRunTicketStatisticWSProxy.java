/*
 * Client stub that maps typed calls on ConductorWaybillRunTicketStatistic objects onto operations
 * of one remote web service, reached through the ServicesConnection given to the constructor. Each
 * typed method names its operation with a QName in the service's xsd namespace, sends the
 * invocation context first and the operation arguments after it as a positional array, and unwraps
 * the first element of the reply. The underscore-prefixed methods satisfy UniversalListProxy by
 * casting generic arguments to the concrete types and delegating to the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ConductorWaybillRunTicketStatisticSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRunTicketStatistic;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ConductorWaybillRunTicketStatisticWSProxy implements UniversalListProxy {

    /**
     * Service name passed on every call; each operation QName uses this namespace with an extra
     * xsd/ segment.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/conductor/statistic/", "ConductorWaybillRunTicketStatisticWS");

    protected ServicesConnection con;

    public ConductorWaybillRunTicketStatisticWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Handed to the connection as the expected reply class; a class literal cannot carry a type
     * argument, so this subclass fixes the element type.
     */
    public static final class SearchResultListConductorWaybillRunTicketStatistic extends SearchResultList<ConductorWaybillRunTicketStatistic> {}

    public void delete(InvocationContext context, Long id) {
        // The reply type is null because nothing is read back.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/statistic/xsd/", "delete"),
            new Object[] {context, id}, null);
    }

    public ConductorWaybillRunTicketStatistic save(InvocationContext context, ConductorWaybillRunTicketStatistic object) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/statistic/xsd/", "save"),
            new Object[] {context, object}, ConductorWaybillRunTicketStatistic.class);
        if(result == null || result.length == 0) return null;
        return (ConductorWaybillRunTicketStatistic) result[0];
    }

    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/statistic/xsd/", "erase"),
            new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, ConductorWaybillRunTicketStatisticSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/statistic/xsd/", "getCount"),
            new Object[] {context, criteria}, Integer.class);
        // A reply of {42} returns 42, while a null or empty reply returns null instead of failing,
        // so callers must expect a null count.
        if(result == null || result.length == 0) return null;
        return (Integer) result[0];
    }

    public SearchResultListConductorWaybillRunTicketStatistic getList(InvocationContext context, ConductorWaybillRunTicketStatisticSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/statistic/xsd/", "getList"),
            new Object[] {context, criteria}, SearchResultListConductorWaybillRunTicketStatistic.class);
        if(result == null || result.length == 0) return null;
        return (SearchResultListConductorWaybillRunTicketStatistic) result[0];
    }

    public Integer getRowIndex(InvocationContext context, ConductorWaybillRunTicketStatisticSearchCriteria criteria, Long id) {
        // The array is {context, criteria, id}; its order must match the remote operation's
        // parameters.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/conductor/statistic/xsd/", "getRowIndex"),
            new Object[] {context, criteria, id}, Integer.class);
        if(result == null || result.length == 0) return null;
        return (Integer) result[0];
    }

    private ConductorWaybillRunTicketStatisticSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call builds a fresh criteria and overwrites the stored field, so a template handed
        // out earlier is not reused by later calls.
        searchCriteria = new ConductorWaybillRunTicketStatisticSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        return ((ConductorWaybillRunTicketStatistic) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        // Casting through Object is required because the two InvocationContext types are
        // unrelated; at run time it throws ClassCastException unless the caller passed a
        // ru.branerix.ws.objects.InvocationContext.
        return getCount((InvocationContext) (Object) context, (ConductorWaybillRunTicketStatisticSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext) (Object) context, (ConductorWaybillRunTicketStatisticSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getList((InvocationContext) (Object) context, (ConductorWaybillRunTicketStatisticSearchCriteria) criteria);
    }

    @Override
    public ConductorWaybillRunTicketStatistic _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Fetches one record by id through the list operation: the fresh template must be a
        // CommonSearchCriteria, its count is set to 1 and its id list to just this id.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[] {id});
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        // No match, or a null reply, yields null; otherwise the first listed object is returned.
        if(list == null || list.isEmpty()) return null;
        return (ConductorWaybillRunTicketStatistic) list.getObjList()[0];
   }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        return save((InvocationContext) (Object) context, (ConductorWaybillRunTicketStatistic) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) (Object) context, id);
    }
}
