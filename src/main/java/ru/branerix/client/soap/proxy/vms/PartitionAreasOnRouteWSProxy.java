/*
 * Client-side proxy that turns typed calls on route partition areas into remote operations sent
 * through a ServicesConnection. Each typed method builds the operation's QName and packs its
 * arguments into an Object array with the invocation context first. It then returns the first
 * element of the reply, or null when the reply is null or empty. The _universal methods implement
 * UniversalListProxy: they cast the generic context, criteria and entity to the concrete types and
 * delegate to the typed methods, so generic list code can drive this service without knowing its
 * entity type.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PartitionAreasOnRouteBuildingParams;
import ru.branerix.ws.objects.vms.PartitionAreasOnRouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PartitionAreasOnRoute;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the PartitionAreasOnRouteWS service.
 */
public class PartitionAreasOnRouteWSProxy implements UniversalListProxy {
    /**
     * Service name passed with every call; operation names are separate QName literals repeated in
     * each method, so a namespace change has to be made in all of them as well as here.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/partitionareasonroute/", "PartitionAreasOnRouteWS");
    protected ServicesConnection con;

    public PartitionAreasOnRouteWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Java cannot form a class literal for SearchResultList<PartitionAreasOnRoute>, so this named
     * subclass gives getList a concrete Class to pass as the expected result type, while its
     * superclass still records the entity type.
     */
    final public static class SearchResultListPartitionAreasOnRoute extends SearchResultList<PartitionAreasOnRoute> {
        public SearchResultListPartitionAreasOnRoute() {
            super();
        }
    }

    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/partitionareasonroute/xsd/", "delete"), new Object[] {context, id}, null);
    }

    public PartitionAreasOnRoute save(InvocationContext context, PartitionAreasOnRoute entity) {
        // A null or empty reply yields null; any other reply must hold a PartitionAreasOnRoute in
        // slot 0, or the cast throws ClassCastException.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/partitionareasonroute/xsd/", "save"), new Object[] {context, entity}, PartitionAreasOnRoute.class);
        if (retval != null && retval.length != 0) return (PartitionAreasOnRoute) retval[0];
        return null;
    }

    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/partitionareasonroute/xsd/", "erase"), new Object[] {context, id}, null);
    }

    /**
     * An empty reply gives null rather than 0, so callers that unbox the count must check for null
     * first.
     */
    public Integer getCount(InvocationContext context, PartitionAreasOnRouteSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/partitionareasonroute/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListPartitionAreasOnRoute getList(InvocationContext context, PartitionAreasOnRouteSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/partitionareasonroute/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListPartitionAreasOnRoute.class);
        if (retval != null && retval.length != 0) return (SearchResultListPartitionAreasOnRoute) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext context, PartitionAreasOnRouteSearchCriteria criteria, Long id) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/partitionareasonroute/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public PartitionAreasOnRoute[] generatePartitionAreasOnRoute(InvocationContext context, PartitionAreasOnRouteBuildingParams buildingParams) {
        // Not reachable through UniversalListProxy; the expected type is the array class, and
        // retval[0] is cast to a PartitionAreasOnRoute array, or null on an empty reply.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/partitionareasonroute/xsd/", "generatePartitionAreasOnRoute"), new Object[] {context, buildingParams}, PartitionAreasOnRoute[].class);
        if (retval != null && retval.length != 0) return (PartitionAreasOnRoute[]) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        return new PartitionAreasOnRouteSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((PartitionAreasOnRoute) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // Both casts must hold, or ClassCastException is thrown before any remote call: the
        // context must be the imported objects InvocationContext, and the criteria a
        // PartitionAreasOnRouteSearchCriteria such as the template returns.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (PartitionAreasOnRouteSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (PartitionAreasOnRouteSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (PartitionAreasOnRouteSearchCriteria) criteria);
    }

    @Override
    public PartitionAreasOnRoute _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Fetches one entity through the list operation. For id 42 the template criteria get count
        // 1 and id list [42], getList runs, and the first object of the reply is returned. This
        // cast relies on the template being a CommonSearchCriteria subtype.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // A null list, an empty list, or a null or empty object array all give null, so an unknown
        // id returns null instead of failing on index 0.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (PartitionAreasOnRoute) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (PartitionAreasOnRoute) object);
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
