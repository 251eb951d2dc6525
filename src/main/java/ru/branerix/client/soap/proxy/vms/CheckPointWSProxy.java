/*
 * Client-side stub for the remote checkpoint SOAP service, sending every call through the shared
 * ServicesConnection. Most methods follow one pattern: build an operation QName in the xsd
 * namespace, pass the context and then the arguments positionally, and return the first element of
 * the reply, or null when the reply is null or empty. Delete and erase use invokeVoid and return
 * nothing. Beyond list and CRUD operations, the service offers geometry, transport, visitation and
 * passenger-route queries. The UniversalListProxy methods cast generic types to the concrete ones
 * and delegate to the typed methods, so the generic layer gets full read, save, delete and erase.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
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

public class CheckPointWSProxy implements UniversalListProxy {
    /**
     * Service QName shared by all invocations; operation names go in the separate xsd/ namespace.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/checkpoint/", "CheckPointWS");
    protected ServicesConnection con;
    private CheckPointSearchCriteria searchCriteria;


    public CheckPointWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete subclass so the list reply can be deserialized through a plain Class object despite
     * generic erasure.
     */
    public static final class SearchResultListCheckPoint extends SearchResultList<CheckPoint> {
    }

    public void delete(InvocationContext invocationContext, Long objId) {
        // Uses invokeVoid with null in the last argument, where the other calls pass the expected
        // reply class, because no value is read back.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "delete"), new Object[]{invocationContext, objId}, null);
    }

    public CheckPoint save(InvocationContext invocationContext, CheckPoint object) {
        // Returns the CheckPoint the server sends back, which is a separate reference from the
        // argument. Returns null if the reply is empty.
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "save"), new Object[]{invocationContext, object}, CheckPoint.class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((CheckPoint) _retVal[0]);
        return null;
    }

    public void erase(InvocationContext invocationContext, Long objId) {
        // Same shape as delete but a distinct server operation, so the two are not interchangeable
        // at the service.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "erase"), new Object[]{invocationContext, objId}, null);
    }

    /**
     * Получение общего числа документов, удовлетворяющих условиям отбора.
     */
    public Integer getCount(InvocationContext invocationContext, CheckPointSearchCriteria searchCriteria) {
        // A null or empty reply gives null, not zero.
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getCount"), new Object[]{invocationContext, searchCriteria}, Integer.class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((Integer) _retVal[0]);
        return null;
    }

    /**
     * Получение документа по идентификатору. Если документов с заданным идентификатором не оказалось - возвращается null
     */
    public CheckPoint getCurrentObject(InvocationContext invocationContext, Long objId) {
        // Unlike the UI proxy, this service has its own single-object operation, so no list call
        // is needed here.
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getCurrentObject"), new Object[]{invocationContext, objId}, CheckPoint.class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((CheckPoint) _retVal[0]);
        return null;
    }

    /**
     * Получение списка документов по заданным условиям
     */
    public SearchResultListCheckPoint getList(InvocationContext invocationContext, CheckPointSearchCriteria searchCriteria) {
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getList"), new Object[]{invocationContext, searchCriteria}, SearchResultListCheckPoint.class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((SearchResultListCheckPoint) _retVal[0]);
        return null;
    }

    public Integer getRowIndex(InvocationContext invocationContext, CheckPointSearchCriteria searchCriteria, Long objId) {
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getRowIndex"), new Object[]{invocationContext, searchCriteria, objId}, Integer.class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((Integer) _retVal[0]);
        return null;
    }

    /**
     * Возвращает текстовое представление геометрии
     */
    public String getGeomFromPoint(InvocationContext invocationContext, AdressNearPointParam inParam) {
        // The reply is read as a String and passed through as is, without parsing on the client.
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getGeomFromPoint"), new Object[]{invocationContext, inParam}, String.class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((String) _retVal[0]);
        return null;
    }

    public TransportList getTransportsByCheckPoint(InvocationContext invocationContext, TransportsByCheckPointSearchCriteria searchCriteria) {
        // The criteria type differs from CheckPointSearchCriteria; the reply is deserialized as a
        // single TransportList.
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getTransportsByCheckPoint"), new Object[]{invocationContext, searchCriteria}, TransportList.class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((TransportList) _retVal[0]);
        return null;
    }

    /**
     * Определяет, находится ли точка внутри заданной контрольной точки
     */
    public Integer isPointInsideCheckpoint(InvocationContext invocationContext, Double latitude, Double longitude, Long checkpointId) {
        // The reply type is Integer, not Boolean. Coordinates are boxed Doubles, so a null
        // latitude or longitude is sent as a null argument rather than rejected here.
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "isPointInsideCheckpoint"), new Object[]{invocationContext, latitude, longitude, checkpointId}, Integer.class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((Integer) _retVal[0]);
        return null;
    }

    /**
     * Определение посещения машиной определённых чекпоинтов
     */
    public Integer[] IsCheckpointVisitedByTransport(InvocationContext invocationContext, CheckpointVisitation[] checkpoints) {
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "IsCheckpointVisitedByTransport"), new Object[]{invocationContext, checkpoints}, Integer[].class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((Integer[]) _retVal[0]);
        return null;
    }

    public NearestAddress[] getListNearCheckPoint(InvocationContext invocationContext, AdressNearPointParam inParam) {
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getListNearCheckPoint"), new Object[]{invocationContext, inParam}, NearestAddress[].class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((NearestAddress[]) _retVal[0]);
        return null;
    }

    public String getTransportsByCheckPointCode(InvocationContext invocationContext, String transportsByCheckPointSearchCriteriaJSON, String codeList) {
        // The criteria travel as a JSON string next to a code-list string, and the reply is
        // likewise a raw String.
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getTransportsByCheckPointCode"), new Object[]{invocationContext, transportsByCheckPointSearchCriteriaJSON, codeList}, String.class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((String) _retVal[0]);
        return null;
    }

    /**
     * Расчёт движения пассажира общественным транспортом
     */
    public RouteSegment[] calcPassangerRoute(InvocationContext invocationContext, GPSPoint startPoint, GPSPoint endPoint, Long[] transportTypeId, int distanceOfStartPiont, int distanceOfEndPoint, Date date) {
        // The two int distances are autoboxed into the argument array. All seven arguments must
        // keep this order, because the server binds them by position. The operation name is
        // spelled as the server expects.
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "calcPassangerRoute"), new Object[]{invocationContext, startPoint, endPoint, transportTypeId, distanceOfStartPiont, distanceOfEndPoint, date}, RouteSegment[].class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((RouteSegment[]) _retVal[0]);
        return null;
    }

    public Long getNextCheckPointCode(InvocationContext invocationContext) {
        // Sends only the context; the reply is unwrapped as a Long.
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/xsd/", "getNextCheckPointCode"), new Object[]{invocationContext}, Long.class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((Long) _retVal[0]);
        return null;
    }


    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {

        // Creates a fresh CheckPointSearchCriteria on each call and also keeps it in the field.
        searchCriteria = new CheckPointSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        // Throws ClassCastException for anything but a CheckPoint.
        return ((CheckPoint) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) {

        // Casting through Object lets these unrelated-looking types compile. At runtime the
        // criteria must be a CheckPointSearchCriteria, for example one from
        // _getSearchCriteriaTemplate.
        return getCount((ru.branerix.ws.objects.InvocationContext) (Object) context, (ru.branerix.ws.objects.vms.CheckPointSearchCriteria) (Object) searchCriteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria, Long objId) {

        return getRowIndex((ru.branerix.ws.objects.InvocationContext) (Object) context, (ru.branerix.ws.objects.vms.CheckPointSearchCriteria) (Object) searchCriteria, objId);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) {

        return getList((ru.branerix.ws.objects.InvocationContext) (Object) context, (ru.branerix.ws.objects.vms.CheckPointSearchCriteria) (Object) searchCriteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // One round trip to the dedicated operation; no list filtering is involved.
        return getCurrentObject((ru.branerix.ws.objects.InvocationContext) (Object) context, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        // The object must be a CheckPoint or the cast throws before any remote call is made.
        return save((ru.branerix.ws.objects.InvocationContext) (Object) context, (ru.branerix.ws.objects.vms.entities.CheckPoint) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Delegates to delete, so the generic delete performs a remote call instead of throwing.
        delete((ru.branerix.ws.objects.InvocationContext) (Object) context, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) (Object) context, id);
    }

}
