/*
 * Client-side proxy that turns Java method calls into remote calls on the transport web service,
 * all sent through one shared ServicesConnection. Each operation builds an operation QName under
 * the xsd namespace and packs the invocation context first, then the remaining arguments in
 * declared order, into an Object array. It then either calls invokeVoid, or calls invoke with the
 * expected result class and unwraps element zero, giving null when the returned array is null or
 * empty. The _universal methods map the generic list-proxy interface onto the typed operations by
 * casting contexts, criteria and entities. Besides the connection, the only state is a
 * search-criteria template that is replaced on each template request.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.VoidResponse;
import ru.branerix.ws.objects.core.SimpleObject;
import ru.branerix.ws.objects.core.TreeObject;
import ru.branerix.ws.objects.external.entities.SodchTransport;
import ru.branerix.ws.objects.cartography.AdressNearPointParam;
import ru.branerix.ws.objects.vms.AnalyticId2EntityId;
import ru.branerix.ws.objects.vms.DataID;
import ru.branerix.ws.objects.cartography.GPSPoint;
import ru.branerix.ws.objects.vms.MileageSearchCriteria;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.RelayingOperatorInfo;
import ru.branerix.ws.objects.vms.RoadJobKindWithWork;
import ru.branerix.ws.objects.vms.SetArrivalEndPointParams;
import ru.branerix.ws.objects.vms.Transport2GPSPointSearchCriteria;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.UpdateTransportStatusByCodeReq;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.PassengerTraffic4TS;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2GPSPoint;
import ru.branerix.ws.objects.vms.entities.TransportStatus;
import ru.branerix.ws.objects.vms.entities.TypeTransportation;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Implements UniversalListProxy, so generic list screens can count, page, load, save and delete
 * transports through the _universal methods, while other callers use the typed operations
 * directly.
 */
public class TransportWSProxy implements UniversalListProxy {
    /**
     * Service name passed as the first argument of every call in this class; operation names use a
     * different xsd namespace, so changing this value redirects every call at once.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/transport/", "TransportWS");
    /**
     * Set only by the constructor and never reassigned here; if the constructor receives null, the
     * first remote call fails with NullPointerException.
     */
    protected ServicesConnection con;

    public TransportWSProxy(ServicesConnection con) {
        this.con = con;
    }



    /**
     * A concrete, non-generic subclass exists because invoke needs a Class object with the element
     * type fixed, and SearchResultList<Transport>.class cannot be written under type erasure.
     */
    public static final class SearchResultListTransport extends SearchResultList<Transport> {
    }

    /**
     * Fire-and-forget: invokeVoid receives null as the result class, so no server response reaches
     * the caller.
     */
    public void delete(InvocationContext invocationContext, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "delete"),
                new Object[] { invocationContext  , id }, null);
    }

    /**
     * Returns the Transport produced by the service rather than the argument, so callers should
     * keep the returned object; it is null when the response carries no elements.
     */
    public Transport save(InvocationContext invocationContext, Transport transportWS) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "save"),
                new Object[] { invocationContext  , transportWS }, Transport.class);

        // This guard is repeated in every value-returning method: a null or empty response becomes
        // null instead of an ArrayIndexOutOfBoundsException, and any elements after the first are
        // ignored.
        if( result == null || result.length == 0)
            return null;
        // The cast relies on invoke having built an object of the class passed to it; any other
        // type in element zero throws ClassCastException here.
        return (Transport)result[0];
    }

    /**
     * A separate remote operation with the same argument shape as delete; the client side does
     * nothing to tell the two apart, so any difference lies in the service.
     */
    public void erase(InvocationContext invocationContext, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "erase"),
                new Object[] { invocationContext  , id }, null);
    }

    /**
     * Returns a boxed Integer that is null when the response is empty, so a caller that unboxes it
     * straight into an int gets a NullPointerException rather than zero.
     */
    public Integer getCount(InvocationContext invocationContext, TransportSearchCriteria searchCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getCount"),
                new Object[] { invocationContext  , searchCriteria }, Integer.class);

        if( result == null || result.length == 0)
            return null;
        return (Integer)result[0];
    }

    /**
     * Arguments are positional in the Object array, so swapping gosNumber, point, eventCode or
     * controlledDevices here, or in the signature, changes what the service receives without any
     * compile error.
     */
    public Integer createEvent(InvocationContext invocationContext, String gosNumber, NavigationPoint point, Integer eventCode, String[] controlledDevices) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "createEvent"),
                new Object[] { invocationContext  , gosNumber , point , eventCode , controlledDevices }, Integer.class);

        if( result == null || result.length == 0)
            return null;
        return (Integer)result[0];
    }

    /**
     * Used by _universalGetCurrentObject; a missing object and an empty response both surface to
     * the caller as null.
     */
    public Transport getCurrentObject(InvocationContext invocationContext, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getCurrentObject"),
                new Object[] { invocationContext  , id }, Transport.class);

        if( result == null || result.length == 0)
            return null;
        return (Transport)result[0];
    }

    /**
     * The result class is TreeObject[].class, so element zero of the response is the whole node
     * array and not the first node; null means an empty response, not an empty tree.
     */
    public TreeObject[] subTree4BNR(InvocationContext invocationContext, Long parentId, Integer kindBNR, String kindBNContent) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "subTree4BNR"),
                new Object[] { invocationContext  , parentId , kindBNR , kindBNContent }, TreeObject[].class);

        if( result == null || result.length == 0)
            return null;
        return (TreeObject[])result[0];
    }

    /**
     * Same unwrapping as the other array operations: the caller receives the entire
     * RelayingOperatorInfo array held in element zero, or null.
     */
    public RelayingOperatorInfo[] countRelayedTS(InvocationContext invocationContext, Date startTime) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "countRelayedTS"),
                new Object[] { invocationContext  , startTime }, RelayingOperatorInfo[].class);

        if( result == null || result.length == 0)
            return null;
        return (RelayingOperatorInfo[])result[0];
    }

    /**
     * Takes a whole filter rather than one identifier, so the transports affected are whatever the
     * criteria select on the service side.
     */
    public Integer setBeginCall(InvocationContext invocationContext, TransportSearchCriteria transportFilter) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "setBeginCall"),
                new Object[] { invocationContext  , transportFilter }, Integer.class);

        if( result == null || result.length == 0)
            return null;
        return (Integer)result[0];
    }

    /**
     * The gosNumber string identifies the vehicle here, unlike the Long-id operations; datePoint
     * travels as a java.util.Date argument.
     */
    public Integer setFreeStatus(InvocationContext invocationContext, String gosNumber, Date datePoint) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "setFreeStatus"),
                new Object[] { invocationContext  , gosNumber , datePoint }, Integer.class);

        if( result == null || result.length == 0)
            return null;
        return (Integer)result[0];
    }

    /**
     * Passes both a single transportId and a filter in that order; either may be null on this
     * side, since nothing is checked before sending.
     */
    public AnalyticId2EntityId[] getLinkAnalytics(InvocationContext invocationContext, Long transportId, TransportSearchCriteria filter) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getLinkAnalytics"),
                new Object[] { invocationContext  , transportId , filter }, AnalyticId2EntityId[].class);

        if( result == null || result.length == 0)
            return null;
        return (AnalyticId2EntityId[])result[0];
    }

    public SimpleObject[] getPeriodsInZone(InvocationContext invocationContext, TransportSearchCriteria filter, String zoneCode) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getPeriodsInZone"),
                new Object[] { invocationContext  , filter , zoneCode }, SimpleObject[].class);

        if( result == null || result.length == 0)
            return null;
        return (SimpleObject[])result[0];
    }

    /**
     * The mileage comes back as a boxed Double and is null on an empty response, so callers should
     * check it before arithmetic.
     */
    public Double getMileage(InvocationContext invocationContext, MileageSearchCriteria mileageFilter) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getMileage"),
                new Object[] { invocationContext  , mileageFilter }, Double.class);

        if( result == null || result.length == 0)
            return null;
        return (Double)result[0];
    }

    /**
     * Unlike the invokeVoid operations, this one asks for a VoidResponse object, so the caller
     * gets either that object or null when the array is empty.
     */
    public VoidResponse setEndCall(InvocationContext invocationContext, TransportSearchCriteria transportFilter) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "setEndCall"),
                new Object[] { invocationContext  , transportFilter }, VoidResponse.class);

        if( result == null || result.length == 0)
            return null;
        return (VoidResponse)result[0];
    }

    /**
     * Another invokeVoid call; the filter is sent as is and nothing is returned.
     */
    public void exportToSIODOV(InvocationContext invocationContext, TransportSearchCriteria filter) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "exportToSIODOV"),
                new Object[] { invocationContext  , filter }, null);
    }

    /**
     * Used by _universalLoadList; the result class must be SearchResultListTransport so that the
     * cast on the last line matches what invoke built.
     */
    public SearchResultListTransport getList(InvocationContext invocationContext, TransportSearchCriteria filter) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getList"),
                new Object[] { invocationContext  , filter }, SearchResultListTransport.class);

        if( result == null || result.length == 0)
            return null;
        return (SearchResultListTransport)result[0];
    }

    /**
     * Used by _universalGetRowIndex; the filter and the id are sent in that order, and the
     * service's answer comes back as a boxed Integer or null.
     */
    public Integer getRowIndex(InvocationContext invocationContext, TransportSearchCriteria filter, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getRowIndex"),
                new Object[] { invocationContext  , filter , id }, Integer.class);

        if( result == null || result.length == 0)
            return null;
        return (Integer)result[0];
    }

    /**
     * Fire-and-forget group update driven only by the filter; with invokeVoid the caller learns
     * nothing about which rows changed.
     */
    public void updateTransportGroup(InvocationContext invocationContext, TransportSearchCriteria searchFilter) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "updateTransportGroup"),
                new Object[] { invocationContext  , searchFilter }, null);
    }

    /**
     * First of four status-update variants, which differ in how the target is chosen: by filter
     * here, then by code, by id and by a request object.
     */
    public VoidResponse updateTransportStatus(InvocationContext invocationContext, TransportSearchCriteria searchFilter, Long transportStatusId) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "updateTransportStatus"),
                new Object[] { invocationContext  , searchFilter , transportStatusId }, VoidResponse.class);

        if( result == null || result.length == 0)
            return null;
        return (VoidResponse)result[0];
    }

    /**
     * Chooses the transport by a code string; the status is still given as a Long id.
     */
    public VoidResponse updateTransportStatusByCode(InvocationContext invocationContext, String transportCode, Long transportStatusId) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "updateTransportStatusByCode"),
                new Object[] { invocationContext  , transportCode , transportStatusId }, VoidResponse.class);

        if( result == null || result.length == 0)
            return null;
        return (VoidResponse)result[0];
    }

    /**
     * The only status-update variant that uses invokeVoid, so it returns nothing, whereas its
     * siblings return VoidResponse or null.
     */
    public void updateTransportStatusById(InvocationContext invocationContext, Long transportId, Long transportStatusId) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "updateTransportStatusById"),
                new Object[] { invocationContext  , transportId , transportStatusId }, null);
    }

    /**
     * All update details travel inside a single request object, so the array holds just the
     * context and that object.
     */
    public VoidResponse updateTransportStatusByParams(InvocationContext invocationContext, UpdateTransportStatusByCodeReq updinfo) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "updateTransportStatusByParams"),
                new Object[] { invocationContext  , updinfo }, VoidResponse.class);

        if( result == null || result.length == 0)
            return null;
        return (VoidResponse)result[0];
    }

    /**
     * Looks up a transport by code string; an empty response and a missing transport both give
     * null.
     */
    public Transport getTransportByCode(InvocationContext invocationContext, String code) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getTransportByCode"),
                new Object[] { invocationContext  , code }, Transport.class);

        if( result == null || result.length == 0)
            return null;
        return (Transport)result[0];
    }

    /**
     * Returns a plain GPSPoint keyed by gosNumber, whereas the id-keyed variant below returns a
     * Transport2GPSPoint.
     */
    public GPSPoint getNextPointByCode(InvocationContext invocationContext, String gosNumber) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getNextPointByCode"),
                new Object[] { invocationContext  , gosNumber }, GPSPoint.class);

        if( result == null || result.length == 0)
            return null;
        return (GPSPoint)result[0];
    }

    /**
     * Single-transport counterpart of getNextPointByTransportListId, which takes a criteria object
     * and returns an array.
     */
    public Transport2GPSPoint getNextPointByTransportId(InvocationContext invocationContext, Long transportId) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getNextPointByTransportId"),
                new Object[] { invocationContext  , transportId }, Transport2GPSPoint.class);

        if( result == null || result.length == 0)
            return null;
        return (Transport2GPSPoint)result[0];
    }

    /**
     * Sends one TypeTransportation; setBrigadeToTransport further down sends an array of them to a
     * separate operation.
     */
    public VoidResponse setBrigadeToOneTransport(InvocationContext invocationContext, TypeTransportation typeTransp) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "setBrigadeToOneTransport"),
                new Object[] { invocationContext  , typeTransp }, VoidResponse.class);

        if( result == null || result.length == 0)
            return null;
        return (VoidResponse)result[0];
    }

    /**
     * All parameters are wrapped in one SetArrivalEndPointParams object; the Integer result is
     * null on an empty response.
     */
    public Integer setArrivalEndPoint(InvocationContext invocationContext, SetArrivalEndPointParams param) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "setArrivalEndPoint"),
                new Object[] { invocationContext  , param }, Integer.class);

        if( result == null || result.length == 0)
            return null;
        return (Integer)result[0];
    }

    /**
     * Sends a transport filter together with a location parameter object, in that order, and
     * returns the service's SimpleObject array or null.
     */
    public SimpleObject[] getVehicleNearZone(InvocationContext invocationContext, TransportSearchCriteria filter, AdressNearPointParam param) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getVehicleNearZone"),
                new Object[] { invocationContext  , filter , param }, SimpleObject[].class);

        if( result == null || result.length == 0)
            return null;
        return (SimpleObject[])result[0];
    }

    /**
     * Maps a device id and a start date to a transport id; null covers both "not found" and "empty
     * response".
     */
    public Long findTransportIdByDeviceId(InvocationContext invocationContext, Long deviceId, Date dateBegin) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "findTransportIdByDeviceId"),
                new Object[] { invocationContext  , deviceId , dateBegin }, Long.class);

        if( result == null || result.length == 0)
            return null;
        return (Long)result[0];
    }

    /**
     * Period-based counterpart of the two per-point operations below; it is driven only by an
     * NDDataSearchCriteria.
     */
    public RoadJobKindWithWork[] executionOfWorksOverPeriod(InvocationContext invocationContext, NDDataSearchCriteria ndDataFilter) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "executionOfWorksOverPeriod"),
                new Object[] { invocationContext  , ndDataFilter }, RoadJobKindWithWork[].class);

        if( result == null || result.length == 0)
            return null;
        return (RoadJobKindWithWork[])result[0];
    }

    /**
     * Sends one NDData record together with storageevent; executionOfWorksByAllPoint sends an
     * array of records and gets an array back.
     */
    public RoadJobKindWithWork executionOfWorksByPoint(InvocationContext invocationContext, Long storageevent, NDData ndData) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "executionOfWorksByPoint"),
                new Object[] { invocationContext  , storageevent , ndData }, RoadJobKindWithWork.class);

        if( result == null || result.length == 0)
            return null;
        return (RoadJobKindWithWork)result[0];
    }

    /**
     * Five positional arguments: context, transport, status, start date, end date; swapping the
     * two dates is not caught on this side.
     */
    public VoidResponse updateTransportStatusOne(InvocationContext invocationContext, Transport transport, TransportStatus status, Date startdate, Date enddate) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "updateTransportStatusOne"),
                new Object[] { invocationContext  , transport , status , startdate , enddate }, VoidResponse.class);

        if( result == null || result.length == 0)
            return null;
        return (VoidResponse)result[0];
    }

    /**
     * This and getTransportNumOnDateWBS and getListTransportNumOnDate share the same signature and
     * unwrapping and differ only in the operation name sent.
     */
    public String[] getTransportNumOnDate(InvocationContext invocationContext, Date date) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getTransportNumOnDate"),
                new Object[] { invocationContext  , date }, String[].class);

        if( result == null || result.length == 0)
            return null;
        return (String[])result[0];
    }

    public String[] getTransportNumOnDateWBS(InvocationContext invocationContext, Date date) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getTransportNumOnDateWBS"),
                new Object[] { invocationContext  , date }, String[].class);

        if( result == null || result.length == 0)
            return null;
        return (String[])result[0];
    }

    /**
     * The whole NDData array goes as one argument, and the response's element zero is taken as the
     * complete result array.
     */
    public RoadJobKindWithWork[] executionOfWorksByAllPoint(InvocationContext invocationContext, Long storageevent, NDData[] ndDatas) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "executionOfWorksByAllPoint"),
                new Object[] { invocationContext  , storageevent , ndDatas }, RoadJobKindWithWork[].class);

        if( result == null || result.length == 0)
            return null;
        return (RoadJobKindWithWork[])result[0];
    }

    /**
     * Takes a criteria object in place of a single id and returns one Transport2GPSPoint per
     * match, or null on an empty response.
     */
    public Transport2GPSPoint[] getNextPointByTransportListId(InvocationContext invocationContext, Transport2GPSPointSearchCriteria filter) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getNextPointByTransportListId"),
                new Object[] { invocationContext  , filter }, Transport2GPSPoint[].class);

        if( result == null || result.length == 0)
            return null;
        return (Transport2GPSPoint[])result[0];
    }

    public String[] getListTransportNumOnDate(InvocationContext invocationContext, Date date) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getListTransportNumOnDate"),
                new Object[] { invocationContext  , date }, String[].class);

        if( result == null || result.length == 0)
            return null;
        return (String[])result[0];
    }

    /**
     * Sends two ids in the order analytic2Id, transportId and returns the service's Long array, or
     * null.
     */
    public Long[] checkLinkAnalytic2TransportId(InvocationContext invocationContext, Long analytic2Id, Long transportId) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "checkLinkAnalytic2TransportId"),
                new Object[] { invocationContext  , analytic2Id , transportId }, Long[].class);

        if( result == null || result.length == 0)
            return null;
        return (Long[])result[0];
    }

    /**
     * Same first four arguments as getDeviceIdList4BNR with a filter appended; the argument order
     * must match that variant plus filter.
     */
    public DataID[] getDeviceIdList4BNRWithFilter(InvocationContext invocationContext, Long parentId, Integer kindBNR, String kindBNRContent, TransportSearchCriteria filter) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getDeviceIdList4BNRWithFilter"),
                new Object[] { invocationContext  , parentId , kindBNR , kindBNRContent , filter }, DataID[].class);

        if( result == null || result.length == 0)
            return null;
        return (DataID[])result[0];
    }

    /**
     * Array form of setBrigadeToOneTransport; the array is sent as a single argument rather than
     * one argument per item.
     */
    public VoidResponse setBrigadeToTransport(InvocationContext invocationContext, TypeTransportation[] typesOfTransports) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "setBrigadeToTransport"),
                new Object[] { invocationContext  , typesOfTransports }, VoidResponse.class);

        if( result == null || result.length == 0)
            return null;
        return (VoidResponse)result[0];
    }

    /**
     * Filter-driven operation returning a boxed Integer, or null on an empty response.
     */
    public Integer setBeginTransportingPatient(InvocationContext invocationContext, TransportSearchCriteria filter) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "setBeginTransportingPatient"),
                new Object[] { invocationContext  , filter }, Integer.class);

        if( result == null || result.length == 0)
            return null;
        return (Integer)result[0];
    }

    /**
     * The only operation here without business arguments, so the array holds just the context.
     */
    public SodchTransport[] getListTransport4Sodch(InvocationContext invocationContext) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getListTransport4Sodch"),
                new Object[] { invocationContext  }, SodchTransport[].class);

        if( result == null || result.length == 0)
            return null;
        return (SodchTransport[])result[0];
    }

    /**
     * Unfiltered variant of getDeviceIdList4BNRWithFilter.
     */
    public DataID[] getDeviceIdList4BNR(InvocationContext invocationContext, Long parentId, Integer kindBNR, String kindBNRContent) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getDeviceIdList4BNR"),
                new Object[] { invocationContext  , parentId , kindBNR , kindBNRContent }, DataID[].class);

        if( result == null || result.length == 0)
            return null;
        return (DataID[])result[0];
    }

    /**
     * Returns the service's PassengerTraffic4TS array for the filtered transports, or null.
     */
    public PassengerTraffic4TS[] getPassengerTraffic4TS(InvocationContext invocationContext, TransportSearchCriteria transportFilter) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "getPassengerTraffic4TS"),
                new Object[] { invocationContext  , transportFilter }, PassengerTraffic4TS[].class);

        if( result == null || result.length == 0)
            return null;
        return (PassengerTraffic4TS[])result[0];
    }

    /**
     * Builds the tree from a filter alone, with no parentId or kind arguments, unlike subTree4BNR.
     */
    public TreeObject[] subTree4BNRWithSearch(InvocationContext invocationContext, TransportSearchCriteria transportFilter) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "subTree4BNRWithSearch"),
                new Object[] { invocationContext  , transportFilter }, TreeObject[].class);

        if( result == null || result.length == 0)
            return null;
        return (TreeObject[])result[0];
    }

    /**
     * Combines the subTree4BNR arguments with a trailing filter; the order of the five array
     * elements must stay as shown.
     */
    public TreeObject[] subTree4BNRWithFilter(InvocationContext invocationContext, Long parentId, Integer kindBNR, String kindBNContent, TransportSearchCriteria filter) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/transport/xsd/",
                        "subTree4BNRWithFilter"),
                new Object[] { invocationContext  , parentId , kindBNR , kindBNContent , filter }, TreeObject[].class);

        if( result == null || result.length == 0)
            return null;
        return (TreeObject[])result[0];
    }

    /**
     * Creates a new empty TransportSearchCriteria on each call and stores it in the field,
     * replacing any earlier one; the caller gets the same instance that the field holds.
     */
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new TransportSearchCriteria();
        return searchCriteria;
    }

    /**
     * Cast to Transport without a check, so any other object type throws ClassCastException, and
     * null throws NullPointerException.
     */
    public Long _universalGetId(Object object) {
        return ((Transport)object).getId();
    }

    /**
     * The criteria must be a TransportSearchCriteria, such as the one from
     * _getSearchCriteriaTemplate; any other ISearchCriteria implementation throws
     * ClassCastException before the remote call.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // The caller's context has the interface type from the proxy package, while getCount
        // expects the concrete class from the objects package. Casting through Object lets the
        // compiler accept the conversion. At run time it succeeds only when the passed object
        // really is a ru.branerix.ws.objects.InvocationContext; any other implementation throws
        // ClassCastException here. The same applies to every _universal method below.
        return getCount((InvocationContext)(Object)invocationContext, (TransportSearchCriteria)criteria);
    }

    /**
     * Delegates to getRowIndex with the same criteria cast as _universalGetCount.
     */
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext)(Object)invocationContext, (TransportSearchCriteria)criteria, id);
    }

    /**
     * SearchResultListTransport is returned as an ISearchResultList, so a null from getList
     * reaches the generic caller unchanged.
     */
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((InvocationContext)(Object)invocationContext, (TransportSearchCriteria)criteria);
    }

    /**
     * Returns the typed result as a plain Object, so generic callers must cast it back to
     * Transport themselves.
     */
    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        return getCurrentObject((InvocationContext)(Object)invocationContext, id);
    }

    /**
     * The object must be a Transport; the value handed back is the service's copy from save, not
     * the argument passed in.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        return save((InvocationContext)(Object)invocationContext, (Transport)object);
    }

    /**
     * Generic adapter for the remote delete operation; it returns nothing.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        delete((InvocationContext)(Object)invocationContext, id);
    }

    /**
     * Generic adapter for the remote erase operation, with the same context cast as the other
     * adapters.
     */
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((InvocationContext)(Object)invocationContext, id);
    }

    /**
     * Holds the last template made by _getSearchCriteriaTemplate; it stays null until that method
     * is first called.
     */
    private TransportSearchCriteria searchCriteria;
}
