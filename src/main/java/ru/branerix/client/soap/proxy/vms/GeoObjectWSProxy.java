/*
 * Wraps the GeoObject service in typed client methods that all run over one ServicesConnection.
 * Every method builds an operation QName, packs its arguments in order into an Object array, and
 * passes them with the service QName to the connection. Methods that return a value name the
 * result class and unwrap the first reply element, giving null when the reply is null or empty.
 * Unlike the list-based lookups in the sibling proxies, fetching one object by id here calls a
 * dedicated getCurrentObject operation. The UniversalListProxy methods cast the generic types to
 * the concrete ones and forward to these typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.geo.GeoObjectSearchCriteria;
import ru.branerix.ws.objects.geo.entities.GeoObject;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the GeoObjectWS service.
 */
public class GeoObjectWSProxy implements UniversalListProxy {
    /**
     * Service QName; operation QNames use this namespace with xsd/ appended.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/geo/geoobject/", "GeoObjectWS");
    /**
     * Every call goes through this connection; the constructor accepts null without complaint, so
     * the failure only shows up on use.
     */
    protected ServicesConnection con;

    public GeoObjectWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Gives getList a concrete class to pass as the expected result type, since
     * SearchResultList<GeoObject> has no class literal of its own.
     */
    final public static class SearchResultListGeoObject extends SearchResultList<GeoObject> {
        public SearchResultListGeoObject() {
            super();
        }
    }

    /**
     * The context and id are sent and no result class is requested; erase makes the same call
     * under its own operation name.
     */
    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/geoobject/xsd/", "delete"), new Object[] {context, id}, null);
    }

    public GeoObject save(InvocationContext context, GeoObject geoObject) {
        // The returned GeoObject comes from the reply, not from the geoObject argument, and may be
        // null when the reply is empty.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/geoobject/xsd/", "save"), new Object[] {context, geoObject}, GeoObject.class);
        if (retval != null && retval.length != 0) return (GeoObject) retval[0];
        return null;
    }

    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/geoobject/xsd/", "erase"), new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, GeoObjectSearchCriteria sc) {
        // Null means the reply was null or empty, which callers must not read as zero matches.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/geoobject/xsd/", "getCount"), new Object[] {context, sc}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public GeoObject getCurrentObject(InvocationContext context, Long id) {
        // Asks the service directly for one object by id; a null or empty reply, including one for
        // an unknown id, gives null.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/geoobject/xsd/", "getCurrentObject"), new Object[] {context, id}, GeoObject.class);
        if (retval != null && retval.length != 0) return (GeoObject) retval[0];
        return null;
    }

    public SearchResultListGeoObject getList(InvocationContext context, GeoObjectSearchCriteria sc) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/geoobject/xsd/", "getList"), new Object[] {context, sc}, SearchResultListGeoObject.class);
        if (retval != null && retval.length != 0) return (SearchResultListGeoObject) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext context, GeoObjectSearchCriteria sc, Long id) {
        // Position of the object with this id in the list that sc selects; null when nothing comes
        // back.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/geoobject/xsd/", "getRowIndex"), new Object[] {context, sc, id}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Creates a fresh criteria object on each call, so callers can fill it in without sharing
        // state.
        return new GeoObjectSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((GeoObject) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // Both casts must hold: the context must be the ws.objects InvocationContext and the
        // criteria a GeoObjectSearchCriteria, or ClassCastException is thrown before any call.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (GeoObjectSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (GeoObjectSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (GeoObjectSearchCriteria) criteria);
    }

    @Override
    public GeoObject _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Forwards to the dedicated operation instead of filtering getList by id, so one remote
        // call returns the object or null.
        return getCurrentObject((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // Casting first means a non-GeoObject argument fails locally, before any request is made.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (GeoObject) object);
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
