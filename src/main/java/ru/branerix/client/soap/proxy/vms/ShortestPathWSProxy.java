/*
 * Client-side proxy for the shortest-path service that keeps no state beyond its
 * ServicesConnection. Each method sends the invocation context and a parameter object under its
 * own operation QName; all but calcShortestPath also send an array of NavigationPoint. The first
 * element of the reply is cast to the declared return type. A null or empty reply yields null, so
 * callers must treat null as no result rather than expect an empty array or route.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.RouteNavigationParam;
import ru.branerix.ws.objects.vms.RouteWithElements;
import ru.branerix.ws.objects.cartography.ShortestPath;
import ru.branerix.ws.objects.cartography.ShortestPathParam;

public class ShortestPathWSProxy {

	public final static QName SERVICE_QNAME = new QName("http://ws.company.example/business/vms/shortestpath/", "ShortestPathWS");

	protected ServicesConnection con;

	public ShortestPathWSProxy(ServicesConnection con) {
		super();
		this.con = con;
	}




	/**
	 * The points array travels as a single argument; the reply is expected to hold a
	 * NavigationPoint array in its first slot, which is cast back directly and fails with
	 * ClassCastException if anything else arrives.
	 */
	public NavigationPoint[] calcShortestPathFromOpenRouteService(InvocationContext context, RouteNavigationParam params,
			NavigationPoint[] points) {
		final Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.company.example/business/vms/shortestpath/xsd/", "calcShortestPathFromOpenRouteService"), new Object[] { context,
						params, points }, NavigationPoint[].class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (NavigationPoint[]) result[0];
	}

	/**
	 * Unlike the other methods, takes a single ShortestPathParam and no point list, and returns a
	 * ShortestPath object rather than points or a route.
	 */
	public ShortestPath calcShortestPath(InvocationContext context, ShortestPathParam params) {
		final Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.company.example/business/vms/shortestpath/xsd/", "calcShortestPath"),
				new Object[] { context, params }, ShortestPath.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (ShortestPath) result[0];
	}



	/**
	 * createRouteOnPoints and its FromCart and Common variants take the same arguments and return
	 * the same type, so which server-side operation runs is chosen only by the operation name in
	 * the QName.
	 */
	public RouteWithElements createRouteOnPoints(InvocationContext context, RouteNavigationParam params, NavigationPoint[] points) {
		final Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.company.example/business/vms/shortestpath/xsd/", "createRouteOnPoints"),
				new Object[] { context, params, points }, RouteWithElements.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (RouteWithElements) result[0];
	}

	public RouteWithElements createRouteOnPointsFromCart(InvocationContext context, RouteNavigationParam params,
			NavigationPoint[] points) {
		final Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.company.example/business/vms/shortestpath/xsd/", "createRouteOnPointsFromCart"),
				new Object[] { context, params, points }, RouteWithElements.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (RouteWithElements) result[0];
	}

	public RouteWithElements createRouteOnPointsCommon(InvocationContext context, RouteNavigationParam params, NavigationPoint[] points) {
		final Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.company.example/business/vms/shortestpath/xsd/", "createRouteOnPointsCommon"),
				new Object[] { context, params, points }, RouteWithElements.class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (RouteWithElements) result[0];
	}

	/**
	 * Same argument list and return handling as calcShortestPathFromOpenRouteService; only the
	 * operation name differs.
	 */
	public NavigationPoint[] calcShortestPathFromMapQuest(InvocationContext context, RouteNavigationParam params, NavigationPoint[] points) {
		final Object[] result = con.invoke(SERVICE_QNAME,
				new QName("http://ws.company.example/business/vms/shortestpath/xsd/", "calcShortestPathFromMapQuest"),
				new Object[] { context, params, points }, NavigationPoint[].class);
		if (result == null || result.length == 0) {
			return null;
		}
		return (NavigationPoint[]) result[0];
	}

}
