/*
 * Client proxy for the road-maintenance-by-lot SOAP service. Each typed method packs the
 * invocation context and its arguments into positional parameters, sends one operation through the
 * shared SOAPConnection and casts the reply to the expected type. The _universal methods adapt the
 * generic UniversalListProxy interface to these typed calls by downcasting the context, criteria
 * and entities, so callers must pass the concrete InvocationContext,
 * RoadMaintenanceByLotSearchCriteria and RoadMaintenanceByLot types. The constructor registers the
 * package-to-namespace pairs once, and every later call reuses that connection state.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadMaintenanceByLotSearchCriteria;
import ru.branerix.ws.objects.vms.WorksOnMaintenanceOfRoads;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceByLot;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadMaintenanceByLotWSProxy implements UniversalListProxy {

	/**
	 * Created once in the constructor and reused by every operation, so it carries the endpoint
	 * and the namespace pairs registered there.
	 */
	protected SOAPConnection con;
	/**
	 * Service name sent with every call; the operation names use a separate namespace with an xsd
	 * suffix.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/road/maintanence/",
			"RoadMaintenanceByLotWS");

	/**
	 * Delegates to the one-argument constructor, so namespace registration also happens when no
	 * endpoint is given.
	 */
	public RoadMaintenanceByLotWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public RoadMaintenanceByLotWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Pairs each of the five Java packages whose classes this proxy sends or receives with an
		// XML namespace before any call is made.
		con.registerNamespace("ru.branerix.ws.objects",
				"http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core",
				"http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities",
				"http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms",
				"http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities",
				"http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * Sends the delete operation with the context as param0 and the id as param1. The result type
	 * is null and nothing is read back, so a failure shows only as a thrown exception.
	 */
	public void delete(InvocationContext context, Long id) throws SOAPException {
		con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/",
						"delete"), new String[] { "param0", "param1" },
				new Object[] { context, id }, null);
	}

	/**
	 * Returns the object the server sends back for save, cast to RoadMaintenanceByLot, rather than
	 * the entity passed in.
	 */
	public RoadMaintenanceByLot save(InvocationContext context,
			RoadMaintenanceByLot entity) throws SOAPException {
		Object result = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/",
						"save"), new String[] { "param0", "param1" },
				new Object[] { context, entity }, RoadMaintenanceByLot.class);
		return (RoadMaintenanceByLot) result;
	}

	/**
	 * Calls erase, a separate server operation from delete, with the same param0/param1 layout and
	 * no result read.
	 */
	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/",
						"erase"), new String[] { "param0", "param1" },
				new Object[] { context, id }, null);
	}

	public Integer getCount(InvocationContext context,
			RoadMaintenanceByLotSearchCriteria sc) throws SOAPException {
		Object result = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/",
						"getCount"), new String[] { "param0", "param1" },
				new Object[] { context, sc }, Integer.class);
		return (Integer) result;
	}

	public SearchResultList getList(InvocationContext context,
			RoadMaintenanceByLotSearchCriteria sc) throws SOAPException {
		Object result = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/",
						"getList"), new String[] { "param0", "param1" },
				new Object[] { context, sc }, SearchResultList.class);
		return (SearchResultList) result;
	}

	/**
	 * The name and value arrays are matched by position, so param2 carries id only as long as both
	 * arrays keep the same order.
	 */
	public Integer getRowIndex(InvocationContext context,
			RoadMaintenanceByLotSearchCriteria sc, Long id) throws SOAPException {
		Object result = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/",
						"getRowIndex"),
				new String[] { "param0", "param1", "param2" }, new Object[] {
						context, sc, id }, Integer.class);
		return (Integer) result;
	}

	/**
	 * Asks for the reply as a WorksOnMaintenanceOfRoads array and casts it back. No _universal
	 * method calls this, so generic list code never reaches it.
	 */
	public WorksOnMaintenanceOfRoads[] calcOfWorksOnMaintenanceOfRoads(InvocationContext context,
			RoadMaintenanceByLotSearchCriteria sc) throws SOAPException {
		Object result = con.invoke(
				serviceQName,
				new QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/",
						"calcOfWorksOnMaintenanceOfRoads"),
				new String[] { "param0", "param1" }, new Object[] {
						context, sc }, WorksOnMaintenanceOfRoads[].class);
		return (WorksOnMaintenanceOfRoads[]) result;
	}

	/**
	 * Returns the criteria subclass that the typed methods expect, so criteria built from this
	 * template pass the casts in _universalLoadList.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new RoadMaintenanceByLotSearchCriteria();
	}

	/**
	 * Throws ClassCastException for any object that is not a RoadMaintenanceByLot.
	 */
	public Long _universalGetId(Object object) {
		return ((RoadMaintenanceByLot) object).getId();
	}

	/**
	 * Both casts throw ClassCastException unless the caller passes the concrete InvocationContext
	 * and RoadMaintenanceByLotSearchCriteria.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
		return getCount((InvocationContext) context, (RoadMaintenanceByLotSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long objectId) throws SOAPException {
		return getRowIndex((InvocationContext) context, (RoadMaintenanceByLotSearchCriteria) sc, objectId);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext) context, (RoadMaintenanceByLotSearchCriteria) sc);
	}

	/**
	 * Looks up one object by id through the list call. For id 42, the criteria carries idList [42]
	 * and getList runs. The first element of the result is returned, or null when the list is
	 * empty.
	 */
	@Override
	public RoadMaintenanceByLot _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { objectId });
		ISearchResultList list = _universalLoadList(context, sc);
		return (RoadMaintenanceByLot)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	/**
	 * Returns the saved object from save as Object. The argument must be a RoadMaintenanceByLot,
	 * or the cast throws.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		return save((InvocationContext) context, (RoadMaintenanceByLot) object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		delete((InvocationContext) context, objectId);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId) throws SOAPException {
		erase((InvocationContext) context, objectId);
	}
}
