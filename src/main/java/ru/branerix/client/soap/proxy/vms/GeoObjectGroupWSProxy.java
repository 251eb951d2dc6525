/*
 * Turns the GeoObjectGroup service's operations into typed client methods that all share one
 * ServicesConnection. Every method builds an operation QName, wraps its arguments in an Object
 * array in parameter order, and passes both, with the service QName, to the connection.
 * Value-returning methods request a result class and unwrap the first reply element, returning
 * null for a null or empty reply. The UniversalListProxy methods cast the generic arguments to the
 * concrete GeoObjectGroup types and forward to the typed calls. A single-group lookup is assembled
 * from getList.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.geo.GeoObjectGroupSearchCriteria;
import ru.branerix.ws.objects.geo.entities.GeoObjectGroup;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the GeoObjectGroupWS service.
 */
public class GeoObjectGroupWSProxy implements UniversalListProxy {
    /**
     * Service name; operations are addressed in the matching namespace with xsd/ appended.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/geo/geoobjectgroup/", "GeoObjectGroupWS");
    /**
     * Set once by the constructor without checks and shared by all calls; subclasses can reach it
     * because it is protected.
     */
    protected ServicesConnection con;

    public GeoObjectGroupWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Provides a concrete class literal for getList's expected result type, which the generic
     * SearchResultList alone cannot provide.
     */
    final public static class SearchResultListGeoObjectGroup extends SearchResultList<GeoObjectGroup> {
        public SearchResultListGeoObjectGroup() {
            super();
        }
    }

    /**
     * Fire-and-forget from the client's view: a null result class is passed and nothing is
     * returned; erase differs only in the operation name.
     */
    public void delete(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/geoobjectgroup/xsd/", "delete"), new Object[] {param0, param1}, null);
    }

    public GeoObjectGroup save(InvocationContext param0, GeoObjectGroup param1) {
        // The caller receives the group the service sends back; a null or empty reply gives null,
        // and extra elements are dropped.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/geoobjectgroup/xsd/", "save"), new Object[] {param0, param1}, GeoObjectGroup.class);
        if (retval != null && retval.length != 0) return (GeoObjectGroup) retval[0];
        return null;
    }

    public void erase(InvocationContext param0, Long param1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/geoobjectgroup/xsd/", "erase"), new Object[] {param0, param1}, null);
    }

    public Integer getCount(InvocationContext param0, GeoObjectGroupSearchCriteria param1) {
        // Null here means an empty reply, not a count of zero.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/geoobjectgroup/xsd/", "getCount"), new Object[] {param0, param1}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListGeoObjectGroup getList(InvocationContext param0, GeoObjectGroupSearchCriteria param1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/geoobjectgroup/xsd/", "getList"), new Object[] {param0, param1}, SearchResultListGeoObjectGroup.class);
        if (retval != null && retval.length != 0) return (SearchResultListGeoObjectGroup) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext param0, GeoObjectGroupSearchCriteria param1, Long param2) {
        // Index of the group with the given id inside the list the criteria select; null when the
        // service returns nothing.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/geoobjectgroup/xsd/", "getRowIndex"), new Object[] {param0, param1, param2}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call returns a new criteria object, so the lookup below can change it freely.
        return new GeoObjectGroupSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((GeoObjectGroup) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // Throws ClassCastException when the context is not the ws.objects InvocationContext or
        // the criteria are not GeoObjectGroupSearchCriteria.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (GeoObjectGroupSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (GeoObjectGroupSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (GeoObjectGroupSearchCriteria) criteria);
    }

    @Override
    public GeoObjectGroup _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Looks a group up by id through the list operation: the fresh template is cast to
        // CommonSearchCriteria, limited to one row and one id.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        // With id 7 the request carries idList [7] and count 1, so the service returns at most
        // that group.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // All four checks must pass before indexing; a missing group, a null list or an empty
        // array each lead to null rather than an exception.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (GeoObjectGroup) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // Casts the entity first, so passing anything other than a GeoObjectGroup fails before a
        // call is sent.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (GeoObjectGroup) object);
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
