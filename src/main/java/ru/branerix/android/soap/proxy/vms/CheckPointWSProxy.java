/*
 * Turns each Java method into one request on the CheckPointWS service through a SOAPConnection
 * that the instance creates in its constructor. Namespace registration happens in that
 * constructor, so every mapping is in place before the first operation can call invoke, and all
 * operations then share the connection and serviceQName. Each typed method packs its arguments
 * into parallel name and value arrays, names the reply class, and casts the untyped result of
 * invoke to it. The _universal methods let generic list code drive the service: they cast the
 * interface-typed context, criteria and entity to the concrete types and delegate to getCount,
 * getRowIndex, getList, getCurrentObject, save, delete and erase.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.AdressNearPointParam;
import ru.branerix.ws.objects.vms.CheckPointSearchCriteria;
import ru.branerix.ws.objects.vms.CheckpointVisitation;
import ru.branerix.ws.objects.cartography.GPSPoint;
import ru.branerix.ws.objects.vms.NearestAddress;
import ru.branerix.ws.objects.vms.RouteSegment;
import ru.branerix.ws.objects.vms.TransportList;
import ru.branerix.ws.objects.vms.TransportsByCheckPointSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Full client for the checkpoint service. It offers CRUD, list queries and geometry, transport and
 * routing operations. Each method is a single SOAP call with the context as param0.
 */
public class CheckPointWSProxy implements UniversalListProxy {

    /**
     * Each constructor call creates its own connection, so every proxy instance has one connection
     * that it does not share with other proxies.
     */
    protected SOAPConnection con;

    /**
     * Operation QNames reuse this URI with "xsd/" appended, so a change to the service namespace
     * must be made in every operation string too.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/checkpoint/", "CheckPointWS");

    /**
     * The no-argument form delegates so that the registrations below run for both constructors;
     * its endpoint is a localhost address.
     */
    public CheckPointWSProxy() { this("http://localhost:9393/vms-ws/services/"); }

    /**
     * The entities, vms and cartography packages must be registered, because the operations
     * exchange types from each, such as CheckPoint, RouteSegment and GPSPoint.
     */
    public CheckPointWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
        con.registerNamespace("ru.branerix.ws.objects.cartography", "http://ws.branerix.ru/objects/cartography/");
    }

    public void delete(InvocationContext ctx, Long id) throws SOAPException {
        // The reply class is null and the value of invoke is dropped, so the caller learns only
        // whether an exception was thrown.
        con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "delete"),
                new String[]{"param0", "param1"},
                new Object[]{ctx, id},
                null);
    }

    public CheckPoint save(InvocationContext ctx, CheckPoint param1) throws SOAPException {
        // CheckPoint.class names the reply type that the cast below relies on, and the returned
        // CheckPoint is the one from the reply, not param1.
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "save"),
                new String[]{"param0", "param1"},
                new Object[]{ctx, param1},
                CheckPoint.class);
        return (CheckPoint) retVal;
    }

    public void erase(InvocationContext ctx, Long id) throws SOAPException {
        // Sends exactly what delete sends under a different operation name, so any difference
        // between the two lies on the service side.
        con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "erase"),
                new String[]{"param0", "param1"},
                new Object[]{ctx, id},
                null);
    }

    public Integer getCount(InvocationContext ctx, CheckPointSearchCriteria sc) throws SOAPException {
        // The Integer is returned boxed, so a caller that unboxes it to int gets
        // NullPointerException if invoke yields null.
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getCount"),
                new String[]{"param0", "param1"},
                new Object[]{ctx, sc},
                Integer.class);
        return (Integer) retVal;
    }

    /**
     * Unlike the other two proxies, this service has its own getCurrentObject operation.
     * _universalGetCurrentObject delegates here instead of running a one-id list query.
     */
    public CheckPoint getCurrentObject(InvocationContext ctx, Long id) throws SOAPException {
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getCurrentObject"),
                new String[]{"param0", "param1"},
                new Object[]{ctx, id},
                CheckPoint.class);
        return (CheckPoint) retVal;
    }

    public SearchResultList getList(InvocationContext ctx, CheckPointSearchCriteria sc) throws SOAPException {
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getList"),
                new String[]{"param0", "param1"},
                new Object[]{ctx, sc},
                SearchResultList.class);
        return (SearchResultList) retVal;
    }

    public Integer getRowIndex(InvocationContext ctx, CheckPointSearchCriteria sc, Long id) throws SOAPException {
        // Names and values pair by index, so getRowIndex(ctx, sc, 7L) sends param0=ctx, param1=sc
        // and param2=7.
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getRowIndex"),
                new String[]{"param0", "param1", "param2"},
                new Object[]{ctx, sc, id},
                Integer.class);
        return (Integer) retVal;
    }

    public String getGeomFromPoint(InvocationContext ctx, AdressNearPointParam param1) throws SOAPException {
        // The geometry comes back as a plain String and is passed through without parsing.
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getGeomFromPoint"),
                new String[]{"param0", "param1"},
                new Object[]{ctx, param1},
                String.class);
        return (String) retVal;
    }

    public TransportList getTransportsByCheckPoint(InvocationContext ctx, TransportsByCheckPointSearchCriteria param1) throws SOAPException {
        // Takes its own criteria type, TransportsByCheckPointSearchCriteria, not
        // CheckPointSearchCriteria, so none of the universal methods reach it.
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getTransportsByCheckPoint"),
                new String[]{"param0", "param1"},
                new Object[]{ctx, param1},
                TransportList.class);
        return (TransportList) retVal;
    }

    /**
     * The result arrives as an Integer from the service. Its meaning is not interpreted here.
     */
    public Integer isPointInsideCheckpoint(InvocationContext ctx, Double param1, Double param2, Long param3) throws SOAPException {
        // param1 and param2 are both Double, so swapping them at a call site compiles but changes
        // the request; param3 travels as the third value after the context.
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "isPointInsideCheckpoint"),
                new String[]{"param0", "param1", "param2", "param3"},
                new Object[]{ctx, param1, param2, param3},
                Integer.class);
        return (Integer) retVal;
    }

    /**
     * The operation name starts with a capital letter, and it must stay that way to match the
     * service. One request carries the whole array.
     */
    public Integer[] IsCheckpointVisitedByTransport(InvocationContext ctx, CheckpointVisitation[] param1) throws SOAPException {
        // The reply is cast to Integer[] as it is, and nothing here checks its length against
        // param1.
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "IsCheckpointVisitedByTransport"),
                new String[]{"param0", "param1"},
                new Object[]{ctx, param1},
                Integer[].class);
        return (Integer[]) retVal;
    }

    public NearestAddress[] getListNearCheckPoint(InvocationContext ctx, AdressNearPointParam param1) throws SOAPException {
        // Uses the same AdressNearPointParam as getGeomFromPoint but expects a NearestAddress[]
        // reply.
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getListNearCheckPoint"),
                new String[]{"param0", "param1"},
                new Object[]{ctx, param1},
                NearestAddress[].class);
        return (NearestAddress[]) retVal;
    }

    public String getTransportsByCheckPointCode(InvocationContext ctx, String param1, String param2) throws SOAPException {
        // Both codes are Strings, so the order of the value array alone decides which is sent as
        // param1 and which as param2, and a swap at the call site compiles silently.
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getTransportsByCheckPointCode"),
                new String[]{"param0", "param1", "param2"},
                new Object[]{ctx, param1, param2},
                String.class);
        return (String) retVal;
    }

    /**
     * The int arguments are autoboxed into the Object array. The parameter order param1 to param6
     * must match the service operation exactly.
     */
    public RouteSegment[] calcPassangerRoute(InvocationContext ctx, GPSPoint param1, GPSPoint param2, Long[] param3, int param4, int param5, Date param6) throws SOAPException {
        // The GPSPoint arguments param1 and param2 share a type, and so do the int arguments
        // param4 and param5, so a swapped pair compiles but sends different values.
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "calcPassangerRoute"),
                new String[]{"param0", "param1", "param2", "param3", "param4", "param5", "param6"},
                new Object[]{ctx, param1, param2, param3, param4, param5, param6},
                RouteSegment[].class);
        return (RouteSegment[]) retVal;
    }

    /**
     * Only the context is sent, so the name list holds param0 alone.
     */
    public Long getNextCheckPointCode(InvocationContext ctx) throws SOAPException {
        // Takes no input besides the context; the next code is produced by the service and
        // returned as a Long.
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getNextCheckPointCode"),
                new String[]{"param0"},
                new Object[]{ctx},
                Long.class);
        return (Long) retVal;
    }


    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // The universal adapters cast criteria to CheckPointSearchCriteria, so this template must
        // keep that type for list code that fills it in and hands it back.
        return new CheckPointSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        // A null object throws NullPointerException, and any object that is not a CheckPoint
        // throws ClassCastException.
        return ((CheckPoint) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
        // The context is cast through Object because the two InvocationContext types are
        // unrelated. A criteria object of another type fails with ClassCastException before any
        // request is sent.
        return getCount((InvocationContext) (Object) context, (CheckPointSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) throws SOAPException {
        // Uses the same casts as _universalGetCount, and the id goes out unchanged as param2 of
        // getRowIndex.
        return getRowIndex((InvocationContext) (Object) context, (CheckPointSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
        // The SearchResultList from getList is returned as ISearchResultList without conversion.
        return getList((InvocationContext) (Object) context, (CheckPointSearchCriteria) searchCriteria);
    }

    /**
     * Returns whatever the service operation gives for this id. Null handling for an unknown id is
     * left to the service reply.
     */
    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // At runtime the context must be a ru.branerix.ws.objects.InvocationContext, or the cast
        // through Object fails with ClassCastException.
        return getCurrentObject((InvocationContext) (Object) context, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
        // The object must be a CheckPoint. The saved instance returned by the service is passed
        // back to the caller.
        return save((InvocationContext) (Object) context, (CheckPoint) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Applies the same context cast as the other adapters, then makes a plain delete call.
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Differs from _universalDelete only in reaching erase instead of delete.
        erase((InvocationContext) (Object) context, id);
    }

}
