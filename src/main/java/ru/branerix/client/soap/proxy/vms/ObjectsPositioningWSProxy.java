/*
 * Client-side proxy for object-positioning records, sending each call as a SOAP operation on the
 * ObjectsPositioningWS service in the hpp namespace through a ServicesConnection. Typed methods
 * place the InvocationContext first in the argument array, invoke the named xsd operation and
 * unwrap the first reply element, or return null when there is none. Besides the list and
 * maintenance operations it offers a nearest-address lookup and a direct fetch by id. The
 * underscore-prefixed UniversalListProxy methods cast the generic arguments and delegate, and here
 * the single-record lookup goes straight to the dedicated getCurrentObject operation instead of a
 * filtered list.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.hpp.ObjectsPositioningSearchCriteria;
import ru.branerix.ws.objects.hpp.entities.ObjectsPositioning;
import ru.branerix.ws.objects.cartography.AdressNearPointParam;
import ru.branerix.ws.objects.vms.NearestAddress;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ObjectsPositioningWSProxy implements UniversalListProxy {

    /**
     * Service name used on every call; its namespace is the hpp positioning one, and each
     * operation QName adds xsd/ to it.
     */
    public final static QName SERVICE_QNAME = new QName(
            "http://ws.branerix.ru/business/hpp/objectspositioning/", "ObjectsPositioningWS");

    protected ServicesConnection con;

    public ObjectsPositioningWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * A concrete subclass gives invoke a class literal for the list reply, which a parameterised
     * SearchResultList cannot supply.
     */
    public static final class SearchResultListObjectsPositioning extends SearchResultList<ObjectsPositioning> {
    }

    public void delete(InvocationContext ic, java.lang.Long objectsPositioning) {
        // No reply is read back, so the reply type given to invokeVoid is null.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/hpp/objectspositioning/xsd/", "delete")
                , new Object[] { ic, objectsPositioning }, null);
    }

    public ObjectsPositioning save(InvocationContext ic, ObjectsPositioning objectsPositioning) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/hpp/objectspositioning/xsd/", "save")
                , new Object[] { ic, objectsPositioning }, ObjectsPositioning.class);
        // A null or empty reply array yields null here, and every other returning method repeats
        // this check.
        if (result == null || result.length == 0) return null;
        return (ObjectsPositioning) result[0];
    }

    public void erase(InvocationContext ic, java.lang.Long objectsPositioning) {
        // Same argument layout as delete, sent under the erase operation name.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/hpp/objectspositioning/xsd/", "erase")
                , new Object[] { ic, objectsPositioning }, null);
    }

    /**
     * Null is returned when no value arrives, so unboxing the result needs a null check first.
     */
    public java.lang.Integer getCount(InvocationContext ic, ObjectsPositioningSearchCriteria objectsPositioningSearchCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/hpp/objectspositioning/xsd/", "getCount")
                , new Object[] { ic, objectsPositioningSearchCriteria }, Integer.class);
        if (result == null || result.length == 0) return null;
        return (Integer) result[0];
    }

    /**
     * Sends an AdressNearPointParam and expects an array of NearestAddress, which is null rather
     * than empty when the reply has no elements.
     */
    public NearestAddress[] getListNearPoint(InvocationContext ic, AdressNearPointParam params) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/hpp/objectspositioning/xsd/", "getListNearPoint")
                , new Object[] { ic, params }, NearestAddress[].class);
        if (result == null || result.length == 0) return null;
        return (NearestAddress[]) result[0];
    }

    /**
     * Fetches one record by id in a single remote call, with no search criteria involved.
     */
    public ObjectsPositioning getCurrentObject(InvocationContext ic, java.lang.Long objectId) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/hpp/objectspositioning/xsd/", "getCurrentObject")
                , new Object[] { ic, objectId }, ObjectsPositioning.class);
        if (result == null || result.length == 0) return null;
        return (ObjectsPositioning) result[0];
    }

    public SearchResultListObjectsPositioning getList(InvocationContext ic, ObjectsPositioningSearchCriteria objectsPositioningSearchCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/hpp/objectspositioning/xsd/", "getList")
                , new Object[] { ic, objectsPositioningSearchCriteria }, SearchResultListObjectsPositioning.class);
        if (result == null || result.length == 0) return null;
        return (SearchResultListObjectsPositioning) result[0];
    }

    public java.lang.Integer getRowIndex(InvocationContext ic, ObjectsPositioningSearchCriteria objectsPositioningSearchCriteria, java.lang.Long entityId) {
        // The entity id is the third element of the argument array, after the criteria that set
        // the ordering.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/hpp/objectspositioning/xsd/", "getRowIndex")
                , new Object[] { ic, objectsPositioningSearchCriteria, entityId }, Integer.class);
        if (result == null || result.length == 0) return null;
        return (Integer) result[0];
    }

    /**
     * Overwritten with a new ObjectsPositioningSearchCriteria each time a template is requested.
     */
    private ObjectsPositioningSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new ObjectsPositioningSearchCriteria();
        return searchCriteria;
    }

    /**
     * Throws ClassCastException unless the argument is an ObjectsPositioning.
     */
    public Long _universalGetId(Object orderStatus) {
        return ((ObjectsPositioning) orderStatus).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria isearchCriteria) {
        // The ic value is cast through Object because the two InvocationContext types are
        // unrelated at compile time, and the criteria must be an ObjectsPositioningSearchCriteria.
        return getCount((InvocationContext) (Object) ic, (ObjectsPositioningSearchCriteria) isearchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria isearchCriteria, Long id) {
        return getRowIndex((InvocationContext) (Object) ic, (ObjectsPositioningSearchCriteria) isearchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria isearchCriteria) {
        return getList((InvocationContext) (Object) ic, (ObjectsPositioningSearchCriteria) isearchCriteria);
    }

    /**
     * Unlike the list-based lookups in the other proxies, this delegates to getCurrentObject, so
     * no template, count or id list is built.
     */
    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        return getCurrentObject((InvocationContext) (Object) ic, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object entity) {
        // The entity must be an ObjectsPositioning; save's result, null on an empty reply, is
        // returned unchanged.
        return save((InvocationContext) (Object) ic, (ObjectsPositioning) entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        delete((InvocationContext) (Object) ic, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        erase((InvocationContext) (Object) ic, id);
    }


}
