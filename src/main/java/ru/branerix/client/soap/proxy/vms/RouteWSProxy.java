/*
 * A client-side SOAP proxy for the Route service. Beyond save, delete, erase, count, list and row
 * index, it exposes route-specific operations for watch areas, route elements, geometry listings,
 * building a route from points, and lookups by number or by date. Every method sends the context
 * plus its arguments as an Object array through the shared ServicesConnection, with a QName in the
 * route xsd namespace under SERVICE_QNAME. Value-returning calls pass their result class,
 * including array classes, to con.invoke and unwrap the first reply element, or give null when the
 * reply is null or empty. Unlike the RouteType and RouteUI proxies, the generic current-object
 * lookup here calls the service's own getCurrentObject operation.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RouteData2Web;
import ru.branerix.ws.objects.vms.RouteElementSearchCriteria;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.RouteWatchArea;
import ru.branerix.ws.objects.vms.RouteWatchAreaParams;
import ru.branerix.ws.objects.vms.RouteWithElements;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RouteWSProxy implements UniversalListProxy {
	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/vms/route/", "RouteWS");

	protected ServicesConnection con;

	public RouteWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * Supplies a concrete class token for getList, so replies deserialize as Route lists.
	 */
	public static final class SearchResultListRoute extends
	        SearchResultList<Route> {
	}

	/**
	 * Only the context and id are sent, and no reply is read.
	 */
	public void delete(InvocationContext context, Long p1) {
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/", "delete"),
				new Object[] { context, p1 }, null);
	}

	public Route save(InvocationContext context, Route p1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/", "save"),
				new Object[] { context, p1 }, Route.class);
		// A null or empty reply array gives null.
		return (result != null && result.length != 0) ? (Route) result[0]
		        : null;
	}

	public void erase(InvocationContext context, Long p1) {
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/", "erase"),
				new Object[] { context, p1 }, null);
	}

	public Integer getCount(InvocationContext context, RouteSearchCriteria p1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/", "getCount"),
				new Object[] { context, p1 }, Integer.class);
		return (result != null && result.length != 0) ? (Integer) result[0]
		        : null;
	}

	/**
	 * Fetches one Route by id in a single request. _universalGetCurrentObject delegates here.
	 */
	public Route getCurrentObject(InvocationContext context, Long p1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/",
				"getCurrentObject"), new Object[] { context, p1 }, Route.class);
		return (result != null && result.length != 0) ? (Route) result[0]
		        : null;
	}

	/**
	 * Takes the whole search criteria rather than an id, and reads no reply.
	 */
	public void exportToSIODOV(InvocationContext context, RouteSearchCriteria p1) {
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/", "exportToSIODOV"),
				new Object[] { context, p1 }, null);
	}

	public SearchResultListRoute getList(InvocationContext context,
	        RouteSearchCriteria p1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/", "getList"),
				new Object[] { context, p1 }, SearchResultListRoute.class);
		return (result != null && result.length != 0) ? (SearchResultListRoute) result[0]
				: null;
	}

	public Integer getRowIndex(InvocationContext context,
	        RouteSearchCriteria p1, Long p2) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/", "getRowIndex"),
				new Object[] { context, p1, p2 }, Integer.class);
		return (result != null && result.length != 0) ? (Integer) result[0]
		        : null;
	}

	/**
	 * Takes a route id and returns the RouteWatchArea from the reply, or null if the reply is
	 * empty.
	 */
	public RouteWatchArea getWatchArea(InvocationContext context, Long p1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/", "getWatchArea"),
				new Object[] { context, p1 }, RouteWatchArea.class);
		return (result != null && result.length != 0) ? (RouteWatchArea) result[0]
		        : null;
	}

	/**
	 * Takes a route id and returns a String. getInfoOnRouteId2GJson has the same shape and differs
	 * only in the operation name.
	 */
	public String getInfoOnRouteId(InvocationContext context, Long p1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/",
				"getInfoOnRouteId"), new Object[] { context, p1 },
				String.class);
		return (result != null && result.length != 0) ? (String) result[0]
		        : null;
	}

	/**
	 * Sends a whole RouteWatchArea and returns the object the service sends back, so callers
	 * should use the returned value rather than p1.
	 */
	public RouteWatchArea updateWatchArea(InvocationContext context,
	        RouteWatchArea p1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/",
				"updateWatchArea"), new Object[] { context, p1 },
				RouteWatchArea.class);
		return (result != null && result.length != 0) ? (RouteWatchArea) result[0]
		        : null;
	}

	public Route createSausage(InvocationContext context, Long p1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/", "createSausage"),
				new Object[] { context, p1 }, Route.class);
		return (result != null && result.length != 0) ? (Route) result[0]
		        : null;
	}

	/**
	 * Passing RouteElement[].class makes the single reply element an array. An empty reply gives
	 * null, not an empty array.
	 */
	public RouteElement[] getRouteElements(InvocationContext context,
	        RouteElementSearchCriteria p1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/",
				"getRouteElements"), new Object[] { context, p1 },
				RouteElement[].class);
		return (result != null && result.length != 0) ? (RouteElement[]) result[0]
		        : null;
	}

	/**
	 * The only argument after the context is the String p2, sent as the second array element.
	 */
	public Route getByNumber(InvocationContext context, String p2) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/", "getByNumber"),
				new Object[] { context, p2 }, Route.class);
		return (result != null && result.length != 0) ? (Route) result[0]
		        : null;
	}

	public RouteData2Web[] getListWithGeom(InvocationContext context,
	        RouteSearchCriteria p1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/",
				"getListWithGeom"), new Object[] { context, p1 },
				RouteData2Web[].class);
		return (result != null && result.length != 0) ? (RouteData2Web[]) result[0]
				: null;
	}

	/**
	 * Arguments go in the order context, element array, p2, p3. Swapping the two Double values
	 * changes the request, and the reply is a RouteWithElements.
	 */
	public RouteWithElements createRouteOnPoints(InvocationContext context,
	        RouteElement[] p1, Double p2, Double p3) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/",
				"createRouteOnPoints"), new Object[] { context, p1, p2, p3 },
				RouteWithElements.class);
		return (result != null && result.length != 0) ? (RouteWithElements) result[0]
		        : null;
	}

	/**
	 * The Date is placed directly in the argument array, and the reply is unwrapped as a Route
	 * array.
	 */
	public Route[] getActiveRoutesOnDate(InvocationContext context, Date p1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/",
				"getActiveRoutesOnDate"), new Object[] { context, p1 },
				Route[].class);
		return (result != null && result.length != 0) ? (Route[]) result[0]
		        : null;
	}

	/**
	 * Sends the criteria and an Integer, and reads no reply.
	 */
	public void coordinationRoute(InvocationContext context,
	        RouteSearchCriteria p1, Integer p2) {
		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/",
				"coordinationRoute"), new Object[] { context, p1, p2 }, null);
	}

	/**
	 * Sends the route and its elements in one request, and returns the Route from the reply.
	 */
	public Route saveRouteElements(InvocationContext context, Route p1,
	        RouteElement[] p2) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/",
				"saveRouteElements"), new Object[] { context, p1, p2 },
				Route.class);
		return (result != null && result.length != 0) ? (Route) result[0]
		        : null;
	}

	public String getInfoOnRouteId2GJson(InvocationContext context, Long p1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/",
				"getInfoOnRouteId2GJson"), new Object[] { context, p1 },
				String.class);
		return (result != null && result.length != 0) ? (String) result[0]
		        : null;
	}

	/**
	 * Returns an array built from the parameter object, or null when the reply is empty.
	 */
	public RouteWatchArea[] generateRouteWatchArea(InvocationContext context,
	        RouteWatchAreaParams p1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/",
				"generateRouteWatchArea"), new Object[] { context, p1 },
				RouteWatchArea[].class);
		return (result != null && result.length != 0) ? (RouteWatchArea[]) result[0]
				: null;
	}

	/**
	 * The primitive withoutRouteDayPart is autoboxed to Boolean when placed in the argument array
	 * beside the context and id.
	 */
	public Route getCurrentObjectWithoutRouteDayPart(InvocationContext context,
	        Long p1, boolean withoutRouteDayPart) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/vms/route/xsd/",
				"getCurrentObjectWithoutRouteDayPart"), new Object[] { context,
		        p1, withoutRouteDayPart }, Route.class);
		return (result != null && result.length != 0) ? (Route) result[0]
		        : null;
	}

	/**
	 * Overwritten on each template call, while the universal methods use their own searchCriteria
	 * parameters.
	 */
	private RouteSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A fresh criteria object per call keeps one caller's filters out of another's.
		searchCriteria = new RouteSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		return ((Route) object).getId();
	}

	public Integer _universalGetCount(
	        ru.branerix.ws.proxy.interfaces.InvocationContext context,
	        ISearchCriteria searchCriteria) {
		// The cast through Object compiles across the two InvocationContext types, but at run time
		// the context must be a ru.branerix.ws.objects.InvocationContext, or ClassCastException is
		// thrown.
		return getCount((InvocationContext) (Object) context,
		        (RouteSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(
	        ru.branerix.ws.proxy.interfaces.InvocationContext context,
	        ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext) (Object) context,
		        (RouteSearchCriteria) searchCriteria, id);
	}

	public ISearchResultList _universalLoadList(
	        ru.branerix.ws.proxy.interfaces.InvocationContext context,
	        ISearchCriteria searchCriteria) {
		return getList((InvocationContext) (Object) context,
		        (RouteSearchCriteria) searchCriteria);
	}

	@Override
	public Object _universalGetCurrentObject(
	        ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Uses the dedicated service operation instead of a filtered getList, so a missing record
		// shows up as a null reply.
		return getCurrentObject((InvocationContext) (Object) context, id);
	}

	public Object _universalSave(
	        ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// The object must be a Route, or the cast throws before any request is sent.
		return save((InvocationContext) (Object) context, (Route) object);
	}

	public void _universalDelete(
	        ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(
	        ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) (Object) context, id);
	}

}
