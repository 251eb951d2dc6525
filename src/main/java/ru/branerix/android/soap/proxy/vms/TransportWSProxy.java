/*
 * Wraps the remote transport operations as ordinary Java methods, each of which sends one SOAP
 * request through a shared connection. The constructor builds that connection and registers the
 * object packages' XML namespaces on it, and that has to happen before any operation is invoked.
 * Each operation method fills an array of positional parameter names and a matching array of
 * values, names the result class it expects, and casts what the connection returns. The
 * underscore-prefixed methods implement the generic list-proxy interface. They downcast its
 * context, criteria and business objects to this service's types and delegate to getCount,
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
 * Client-side proxy for the TransportWS SOAP service. Each public method maps to one remote
 * operation of the same name in the service's xsd namespace. Arguments go out as param0..paramN in
 * declaration order. The service must recognise these positional names, so reordering parameters
 * or renaming the strings breaks the call even though it still compiles.
 */
public class TransportWSProxy implements UniversalListProxy {

	/**
	 * Every operation method uses this connection, and the constructor builds it once. It is
	 * protected, so subclasses reach the same instance along with the namespace mappings
	 * registered on it.
	 */
	protected SOAPConnection con;
	/**
	 * The service QName is shared by every operation. Operation QNames use the separate
	 * ".../transport/xsd/" namespace, and the two must stay distinct.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/transport/", "TransportWS");

	/**
	 * The default constructor points at a local endpoint; callers talking to a real server should
	 * use the URL constructor.
	 */
	public TransportWSProxy()
	{
		// Delegating to the URL constructor keeps namespace registration on a single path, so both
		// constructors leave the connection in the same state.
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Every package whose objects travel in requests or responses must be registered with its XML
	 * namespace before any call. If a package is missing here, objects from it cannot be mapped by
	 * the connection.
	 */
	public TransportWSProxy(String endPointURL)
	{
		// The connection has to exist before the registerNamespace calls below, which all act on
		// this instance.
		this.con = new SOAPConnection(endPointURL);

		// Covers InvocationContext, SearchResultList, VoidResponse and CommonSearchCriteria. Every
		// operation here sends an InvocationContext as param0, so each request depends on this
		// mapping.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		// Needed for SimpleObject and TreeObject, the result element types of getPeriodsInZone,
		// getVehicleNearZone and the subTree4BNR family.
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		// Holds the criteria and parameter types such as TransportSearchCriteria,
		// MileageSearchCriteria and NavigationPoint, and result types such as DataID and
		// RoadJobKindWithWork.
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		// Maps the entity types Transport, TransportStatus, NDData and Transport2GPSPoint, which
		// save, getCurrentObject and the status and point operations send or receive.
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		// Required for the GPSPoint returned by getNextPointByCode and the AdressNearPointParam
		// sent by getVehicleNearZone.
		con.registerNamespace("ru.branerix.ws.objects.cartography", "http://ws.branerix.ru/objects/cartography/");
		// Among the imports, only SodchTransport, the result of getListTransport4Sodch, comes from
		// this package.
		con.registerNamespace("ru.branerix.ws.objects.external.entities", "http://ws.branerix.ru/objects/external/entities/");
	}

	/**
	 * The operations that pass null as the result class, such as this one, discard any response
	 * body. Only a SOAPException reports failure.
	 */
	public void delete(InvocationContext p0, Long p1) throws SOAPException
	{
		// p1 is the id of the record to remove; _universalDelete passes its id here unchanged.
		con.invoke
		(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "delete"),
			new String[] 
			{
				"param0",
				"param1"
			},
			new Object[] 
			{
				p0,
				p1
			},
			null
		);
	}

	/**
	 * Sends the whole Transport as param1. This method does nothing to p1 itself, so callers
	 * should keep the returned Transport rather than the one they passed in.
	 */
	public Transport save(InvocationContext p0, Transport p1) throws SOAPException
	{
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "save"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				Transport.class
			);
		// The cast relies on con.invoke producing an instance of the class passed as its last
		// argument. A mismatch between that class and the cast surfaces here as
		// ClassCastException. The same pattern holds for every typed method below.
		return (Transport) ret;
	}

	/**
	 * Has the same shape as delete and takes the same id argument. Only the operation name
	 * differs, so any difference between the two lies entirely on the service side.
	 */
	public void erase(InvocationContext p0, Long p1) throws SOAPException
	{
		con.invoke
		(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "erase"),
			new String[] 
			{
				"param0",
				"param1"
			},
			new Object[] 
			{
				p0,
				p1
			},
			null
		);
	}

	/**
	 * Backs _universalGetCount. If the connection yields null, the cast passes it through, so a
	 * caller unboxing the result to int would throw NullPointerException.
	 */
	public Integer getCount(InvocationContext p0, TransportSearchCriteria p1) throws SOAPException
	{
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getCount"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				Integer.class
			);
		return (Integer) ret;
	}

	/**
	 * Five positional arguments; p4 is sent as an array in the param4 slot. Keep the order of the
	 * name array and the value array identical.
	 */
	public Integer createEvent(InvocationContext p0, String p1, NavigationPoint p2, Integer p3, String[] p4) throws SOAPException
	{
		// p3 is an Integer rather than an int, so null can be placed in the param3 slot. The
		// returned Integer comes straight from the service.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "createEvent"),
				new String[] 
				{
					"param0",
					"param1",
					"param2",
					"param3",
					"param4"
				},
				new Object[] 
				{
					p0,
					p1,
					p2,
					p3,
					p4
				},
				Integer.class
			);
		return (Integer) ret;
	}

	/**
	 * Fetches one Transport by id for _universalGetCurrentObject, which returns it typed only as
	 * Object.
	 */
	public Transport getCurrentObject(InvocationContext p0, Long p1) throws SOAPException
	{
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getCurrentObject"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				Transport.class
			);
		return (Transport) ret;
	}

	public TreeObject[] subTree4BNR(InvocationContext p0, Long p1, Integer p2, String p3) throws SOAPException
	{
		// The result class is an array type, so the connection is asked for TreeObject[] and the
		// cast matches it exactly. Asking for TreeObject.class here would make the cast fail.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "subTree4BNR"),
				new String[] 
				{
					"param0",
					"param1",
					"param2",
					"param3"
				},
				new Object[] 
				{
					p0,
					p1,
					p2,
					p3
				},
				TreeObject[].class
			);
		return (TreeObject[]) ret;
	}

	/**
	 * The Date goes out as param1 and its XML form is left to the connection; this proxy does no
	 * time-zone handling of its own.
	 */
	public RelayingOperatorInfo[] countRelayedTS(InvocationContext p0, Date p1) throws SOAPException
	{
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "countRelayedTS"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				RelayingOperatorInfo[].class
			);
		return (RelayingOperatorInfo[]) ret;
	}

	public Integer setBeginCall(InvocationContext p0, TransportSearchCriteria p1) throws SOAPException
	{
		// Same request shape as setEndCall, but this one expects an Integer back while setEndCall
		// expects VoidResponse, so the result classes cannot be copied between them.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "setBeginCall"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				Integer.class
			);
		return (Integer) ret;
	}

	public Integer setFreeStatus(InvocationContext p0, String p1, Date p2) throws SOAPException
	{
		// p1 and p2 differ in type, so the compiler catches swapped arguments at call sites. The
		// order of the name array must still be kept matching the value array by hand.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "setFreeStatus"),
				new String[] 
				{
					"param0",
					"param1",
					"param2"
				},
				new Object[] 
				{
					p0,
					p1,
					p2
				},
				Integer.class
			);
		return (Integer) ret;
	}

	public AnalyticId2EntityId[] getLinkAnalytics(InvocationContext p0, Long p1, TransportSearchCriteria p2) throws SOAPException
	{
		// Sends an id followed by criteria and asks for AnalyticId2EntityId[], which the cast
		// below must name identically.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getLinkAnalytics"),
				new String[] 
				{
					"param0",
					"param1",
					"param2"
				},
				new Object[] 
				{
					p0,
					p1,
					p2
				},
				AnalyticId2EntityId[].class
			);
		return (AnalyticId2EntityId[]) ret;
	}

	public SimpleObject[] getPeriodsInZone(InvocationContext p0, TransportSearchCriteria p1, String p2) throws SOAPException
	{
		// p2 is a plain String placed after the criteria. The result uses SimpleObject[], the same
		// element type getVehicleNearZone returns.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getPeriodsInZone"),
				new String[] 
				{
					"param0",
					"param1",
					"param2"
				},
				new Object[] 
				{
					p0,
					p1,
					p2
				},
				SimpleObject[].class
			);
		return (SimpleObject[]) ret;
	}

	/**
	 * Expects a Double. A result of any other numeric class from the connection would fail the
	 * cast with ClassCastException rather than being converted.
	 */
	public Double getMileage(InvocationContext p0, MileageSearchCriteria p1) throws SOAPException
	{
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getMileage"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				Double.class
			);
		return (Double) ret;
	}

	/**
	 * Unlike the void methods, this operation declares VoidResponse as its result type, so the
	 * response body is deserialised and returned.
	 */
	public VoidResponse setEndCall(InvocationContext p0, TransportSearchCriteria p1) throws SOAPException
	{
		// The proxy does not examine the VoidResponse before returning it to the caller.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "setEndCall"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				VoidResponse.class
			);
		return (VoidResponse) ret;
	}

	public void exportToSIODOV(InvocationContext p0, TransportSearchCriteria p1) throws SOAPException
	{
		// The result class is null, as in delete, so nothing from the response reaches the caller.
		con.invoke
		(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "exportToSIODOV"),
			new String[] 
			{
				"param0",
				"param1"
			},
			new Object[] 
			{
				p0,
				p1
			},
			null
		);
	}

	/**
	 * Backs _universalLoadList; the SearchResultList returned here is handed out as an
	 * ISearchResultList.
	 */
	public SearchResultList getList(InvocationContext p0, TransportSearchCriteria p1) throws SOAPException
	{
		// _universalLoadList returns this result directly, so SearchResultList must stay
		// assignable to ISearchResultList for that method to compile.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getList"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				SearchResultList.class
			);
		return (SearchResultList) ret;
	}

	/**
	 * Backs _universalGetRowIndex; p2 is the id whose position is looked up under the criteria p1.
	 */
	public Integer getRowIndex(InvocationContext p0, TransportSearchCriteria p1, Long p2) throws SOAPException
	{
		// The id goes last as param2, after the criteria; _universalGetRowIndex passes its
		// currentId here.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getRowIndex"),
				new String[] 
				{
					"param0",
					"param1",
					"param2"
				},
				new Object[] 
				{
					p0,
					p1,
					p2
				},
				Integer.class
			);
		return (Integer) ret;
	}

	/**
	 * Returns nothing to the caller. updateTransportStatus adds a Long and expects VoidResponse,
	 * while this call passes null as the result class.
	 */
	public void updateTransportGroup(InvocationContext p0, TransportSearchCriteria p1) throws SOAPException
	{
		con.invoke
		(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "updateTransportGroup"),
			new String[] 
			{
				"param0",
				"param1"
			},
			new Object[] 
			{
				p0,
				p1
			},
			null
		);
	}

	public VoidResponse updateTransportStatus(InvocationContext p0, TransportSearchCriteria p1, Long p2) throws SOAPException
	{
		// Three slots: the context, the criteria, then a Long. The VoidResponse is returned as
		// received.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "updateTransportStatus"),
				new String[] 
				{
					"param0",
					"param1",
					"param2"
				},
				new Object[] 
				{
					p0,
					p1,
					p2
				},
				VoidResponse.class
			);
		return (VoidResponse) ret;
	}

	public VoidResponse updateTransportStatusByCode(InvocationContext p0, String p1, Long p2) throws SOAPException
	{
		// Differs from updateTransportStatus only in taking a String in param1 instead of
		// criteria, and in the operation name that routes it on the service.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "updateTransportStatusByCode"),
				new String[] 
				{
					"param0",
					"param1",
					"param2"
				},
				new Object[] 
				{
					p0,
					p1,
					p2
				},
				VoidResponse.class
			);
		return (VoidResponse) ret;
	}

	public void updateTransportStatusById(InvocationContext p0, Long p1, Long p2) throws SOAPException
	{
		// The two Long ids in param1 and param2 share a Java type, so a call site that swaps them
		// still compiles. Only the argument order tells them apart.
		con.invoke
		(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "updateTransportStatusById"),
			new String[] 
			{
				"param0",
				"param1",
				"param2"
			},
			new Object[] 
			{
				p0,
				p1,
				p2
			},
			null
		);
	}

	public VoidResponse updateTransportStatusByParams(InvocationContext p0, UpdateTransportStatusByCodeReq p1) throws SOAPException
	{
		// Bundles its inputs in one UpdateTransportStatusByCodeReq, so only two slots are sent.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "updateTransportStatusByParams"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				VoidResponse.class
			);
		return (VoidResponse) ret;
	}

	public Transport getTransportByCode(InvocationContext p0, String p1) throws SOAPException
	{
		// Looks up by a String code rather than an id. The Transport comes back in the same type
		// that save and getCurrentObject use.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getTransportByCode"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				Transport.class
			);
		return (Transport) ret;
	}

	public GPSPoint getNextPointByCode(InvocationContext p0, String p1) throws SOAPException
	{
		// Returns a bare GPSPoint, while getNextPointByTransportId, keyed by a Long, returns a
		// Transport2GPSPoint. The two result classes are not interchangeable.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getNextPointByCode"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				GPSPoint.class
			);
		return (GPSPoint) ret;
	}

	public Transport2GPSPoint getNextPointByTransportId(InvocationContext p0, Long p1) throws SOAPException
	{
		// Single-id counterpart of getNextPointByTransportListId, which takes search criteria and
		// returns an array of the same element type.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getNextPointByTransportId"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				Transport2GPSPoint.class
			);
		return (Transport2GPSPoint) ret;
	}

	public VoidResponse setBrigadeToOneTransport(InvocationContext p0, TypeTransportation p1) throws SOAPException
	{
		// Takes one TypeTransportation, whereas setBrigadeToTransport sends a TypeTransportation[]
		// in the same param1 slot.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "setBrigadeToOneTransport"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				VoidResponse.class
			);
		return (VoidResponse) ret;
	}

	public Integer setArrivalEndPoint(InvocationContext p0, SetArrivalEndPointParams p1) throws SOAPException
	{
		// All inputs travel in one SetArrivalEndPointParams object, and the Integer result comes
		// straight from the service.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "setArrivalEndPoint"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				Integer.class
			);
		return (Integer) ret;
	}

	public SimpleObject[] getVehicleNearZone(InvocationContext p0, TransportSearchCriteria p1, AdressNearPointParam p2) throws SOAPException
	{
		// AdressNearPointParam belongs to the cartography package, so this call needs that
		// namespace registration as well as the vms ones.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getVehicleNearZone"),
				new String[] 
				{
					"param0",
					"param1",
					"param2"
				},
				new Object[] 
				{
					p0,
					p1,
					p2
				},
				SimpleObject[].class
			);
		return (SimpleObject[]) ret;
	}

	public Long findTransportIdByDeviceId(InvocationContext p0, Long p1, Date p2) throws SOAPException
	{
		// The Long device id and the Date go out as param1 and param2. A null result passes
		// through the Long cast unchanged.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "findTransportIdByDeviceId"),
				new String[] 
				{
					"param0",
					"param1",
					"param2"
				},
				new Object[] 
				{
					p0,
					p1,
					p2
				},
				Long.class
			);
		return (Long) ret;
	}

	public RoadJobKindWithWork[] executionOfWorksOverPeriod(InvocationContext p0, NDDataSearchCriteria p1) throws SOAPException
	{
		// The criteria type here is NDDataSearchCriteria, not TransportSearchCriteria, so the
		// template from _getSearchCriteriaTemplate does not fit this parameter.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "executionOfWorksOverPeriod"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				RoadJobKindWithWork[].class
			);
		return (RoadJobKindWithWork[]) ret;
	}

	public RoadJobKindWithWork executionOfWorksByPoint(InvocationContext p0, Long p1, NDData p2) throws SOAPException
	{
		// A single NDData in param2 yields one RoadJobKindWithWork. executionOfWorksByAllPoint
		// sends an NDData[] and gets an array back.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "executionOfWorksByPoint"),
				new String[] 
				{
					"param0",
					"param1",
					"param2"
				},
				new Object[] 
				{
					p0,
					p1,
					p2
				},
				RoadJobKindWithWork.class
			);
		return (RoadJobKindWithWork) ret;
	}

	public VoidResponse updateTransportStatusOne(InvocationContext p0, Transport p1, TransportStatus p2, Date p3, Date p4) throws SOAPException
	{
		// Five slots: the context, a Transport, a TransportStatus and two Dates. The two Dates
		// share a type, so the compiler does not check their order at call sites.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "updateTransportStatusOne"),
				new String[] 
				{
					"param0",
					"param1",
					"param2",
					"param3",
					"param4"
				},
				new Object[] 
				{
					p0,
					p1,
					p2,
					p3,
					p4
				},
				VoidResponse.class
			);
		return (VoidResponse) ret;
	}

	public String[] getTransportNumOnDate(InvocationContext p0, Date p1) throws SOAPException
	{
		// Sends the same request as getTransportNumOnDateWBS and getListTransportNumOnDate. The
		// three differ only in operation name, so deriving one from another needs only the name
		// changed.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getTransportNumOnDate"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				String[].class
			);
		return (String[]) ret;
	}

	public String[] getTransportNumOnDateWBS(InvocationContext p0, Date p1) throws SOAPException
	{
		// Identical arguments and String[] result to getTransportNumOnDate, but sent to a
		// different remote operation.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getTransportNumOnDateWBS"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				String[].class
			);
		return (String[]) ret;
	}

	public RoadJobKindWithWork[] executionOfWorksByAllPoint(InvocationContext p0, Long p1, NDData[] p2) throws SOAPException
	{
		// p2 is sent as an array in one slot, not spread across several parameter names.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "executionOfWorksByAllPoint"),
				new String[] 
				{
					"param0",
					"param1",
					"param2"
				},
				new Object[] 
				{
					p0,
					p1,
					p2
				},
				RoadJobKindWithWork[].class
			);
		return (RoadJobKindWithWork[]) ret;
	}

	public Transport2GPSPoint[] getNextPointByTransportListId(InvocationContext p0, Transport2GPSPointSearchCriteria p1) throws SOAPException
	{
		// Only the context and one Transport2GPSPointSearchCriteria are sent, and the result is an
		// array of Transport2GPSPoint.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getNextPointByTransportListId"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				Transport2GPSPoint[].class
			);
		return (Transport2GPSPoint[]) ret;
	}

	public String[] getListTransportNumOnDate(InvocationContext p0, Date p1) throws SOAPException
	{
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getListTransportNumOnDate"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				String[].class
			);
		return (String[]) ret;
	}

	public Long[] checkLinkAnalytic2TransportId(InvocationContext p0, Long p1, Long p2) throws SOAPException
	{
		// p1 and p2 are both Long, so callers must keep their order themselves. The result is cast
		// to Long[], matching the requested class.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "checkLinkAnalytic2TransportId"),
				new String[] 
				{
					"param0",
					"param1",
					"param2"
				},
				new Object[] 
				{
					p0,
					p1,
					p2
				},
				Long[].class
			);
		return (Long[]) ret;
	}

	public DataID[] getDeviceIdList4BNRWithFilter(InvocationContext p0, Long p1, Integer p2, String p3, TransportSearchCriteria p4) throws SOAPException
	{
		// Extends getDeviceIdList4BNR with criteria as the fifth slot, the same way
		// subTree4BNRWithFilter extends subTree4BNR.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getDeviceIdList4BNRWithFilter"),
				new String[] 
				{
					"param0",
					"param1",
					"param2",
					"param3",
					"param4"
				},
				new Object[] 
				{
					p0,
					p1,
					p2,
					p3,
					p4
				},
				DataID[].class
			);
		return (DataID[]) ret;
	}

	public VoidResponse setBrigadeToTransport(InvocationContext p0, TypeTransportation[] p1) throws SOAPException
	{
		// The whole array goes into the param1 slot as a single value.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "setBrigadeToTransport"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				VoidResponse.class
			);
		return (VoidResponse) ret;
	}

	public Integer setBeginTransportingPatient(InvocationContext p0, TransportSearchCriteria p1) throws SOAPException
	{
		// Same request shape as setBeginCall and getCount: the context plus a
		// TransportSearchCriteria, with an Integer result.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "setBeginTransportingPatient"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				Integer.class
			);
		return (Integer) ret;
	}

	/**
	 * The only operation that takes just the invocation context, so the name and value arrays each
	 * hold a single entry.
	 */
	public SodchTransport[] getListTransport4Sodch(InvocationContext p0) throws SOAPException
	{
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getListTransport4Sodch"),
				new String[] 
				{
					"param0"
				},
				new Object[] 
				{
					p0
				},
				SodchTransport[].class
			);
		return (SodchTransport[]) ret;
	}

	public DataID[] getDeviceIdList4BNR(InvocationContext p0, Long p1, Integer p2, String p3) throws SOAPException
	{
		// The first four arguments match subTree4BNR's, but the result class is DataID[] instead
		// of TreeObject[].
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getDeviceIdList4BNR"),
				new String[] 
				{
					"param0",
					"param1",
					"param2",
					"param3"
				},
				new Object[] 
				{
					p0,
					p1,
					p2,
					p3
				},
				DataID[].class
			);
		return (DataID[]) ret;
	}

	public PassengerTraffic4TS[] getPassengerTraffic4TS(InvocationContext p0, TransportSearchCriteria p1) throws SOAPException
	{
		// PassengerTraffic4TS comes from the vms.entities package, so reading this result depends
		// on that namespace registration.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "getPassengerTraffic4TS"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				PassengerTraffic4TS[].class
			);
		return (PassengerTraffic4TS[]) ret;
	}

	public TreeObject[] subTree4BNRWithSearch(InvocationContext p0, TransportSearchCriteria p1) throws SOAPException
	{
		// Replaces the id, Integer and String arguments of subTree4BNR with a single criteria
		// object.
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "subTree4BNRWithSearch"),
				new String[] 
				{
					"param0",
					"param1"
				},
				new Object[] 
				{
					p0,
					p1
				},
				TreeObject[].class
			);
		return (TreeObject[]) ret;
	}

	/**
	 * Same leading parameters as subTree4BNR, with the criteria added as param4. The extra element
	 * must stay last in both arrays.
	 */
	public TreeObject[] subTree4BNRWithFilter(InvocationContext p0, Long p1, Integer p2, String p3, TransportSearchCriteria p4) throws SOAPException
	{
		Object ret =
			con.invoke
			(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/transport/xsd/", "subTree4BNRWithFilter"),
				new String[] 
				{
					"param0",
					"param1",
					"param2",
					"param3",
					"param4"
				},
				new Object[] 
				{
					p0,
					p1,
					p2,
					p3,
					p4
				},
				TreeObject[].class
			);
		return (TreeObject[]) ret;
	}

	/**
	 * Returns a fresh TransportSearchCriteria on each call, so callers can fill it in without
	 * affecting each other. It is also the only criteria type the _universal methods below accept.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// The return type is CommonSearchCriteria, so TransportSearchCriteria has to extend it for
		// this line to compile.
		return new TransportSearchCriteria();
	}

	/**
	 * Casts straight to Transport, so any other object type fails with ClassCastException; a null
	 * object fails with NullPointerException before getId is reached.
	 */
	public Long _universalGetId(Object object) {
		return ((Transport)object).getId();
	}
	
	/**
	 * The universal adapters downcast the generic context and criteria to this service's concrete
	 * types. Criteria built from _getSearchCriteriaTemplate already have the right type; any other
	 * ISearchCriteria implementation fails with ClassCastException before the request is sent.
	 */
	@Override
	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
			ISearchCriteria serviceCriteria) throws SOAPException {
		// ctx is typed as the interfaces-package InvocationContext but must be a
		// ru.branerix.ws.objects.InvocationContext at runtime, or the cast throws
		// ClassCastException.
		return getCount((InvocationContext)ctx, (TransportSearchCriteria)serviceCriteria);
	}

	@Override
	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
			ISearchCriteria serviceCriteria, Long currentId)
			throws SOAPException {
		// currentId is forwarded as param2 after the criteria.
		return getRowIndex((InvocationContext)ctx, (TransportSearchCriteria)serviceCriteria, currentId);
	}

	@Override
	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
			ISearchCriteria serviceCriteria) throws SOAPException {
		// The concrete SearchResultList from getList is returned without conversion under the
		// interface type.
		return getList((InvocationContext)ctx, (TransportSearchCriteria)serviceCriteria);
	}

	@Override
	public Object _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id)
			throws SOAPException {
		// The Transport from getCurrentObject is returned typed as Object, so a caller needing
		// Transport methods has to cast it back.
		return getCurrentObject((InvocationContext)ctx, id);
	}

	/**
	 * The business object must be a Transport; the returned object is whatever save hands back
	 * from the service.
	 */
	@Override
	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object business)
			throws SOAPException {
		// A null business passes the cast, so null is handed on to save as p1.
		return save((InvocationContext)ctx, (Transport)business);
	}

	@Override
	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id)
			throws SOAPException {
		// The id is forwarded unchanged as p1 of the delete operation.
		delete((InvocationContext)ctx, id);
	}

	/**
	 * Routes to erase, which the service exposes as a separate operation from delete; the two must
	 * not be swapped when wiring the universal interface.
	 */
	@Override
	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id)
			throws SOAPException {
		// Like _universalDelete, this casts ctx and forwards the id unchanged.
		erase((InvocationContext)ctx, id);
	}

}
