/*
 * Client-side stub for a remote route and shortest-path service, with no generic list adapter.
 * Every method forwards its arguments as a positional SOAP call over one shared SOAPConnection and
 * casts the reply to the declared return type. The constructor creates the connection and
 * registers namespace mappings before any method can be called. The registered packages include
 * cartography, which holds ShortestPath and ShortestPathParam. Three methods take the same three
 * inputs and return RouteWithElements, and two return NavigationPoint arrays; within each group
 * only the operation name sent differs.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.RouteNavigationParam;
import ru.branerix.ws.objects.vms.RouteWithElements;
import ru.branerix.ws.objects.cartography.ShortestPath;
import ru.branerix.ws.objects.cartography.ShortestPathParam;

public class ShortestPathWSProxy {
	protected SOAPConnection con;
	/**
	 * Every operation QName in this class uses this URI with an xsd/ suffix appended.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/shortestpath/",
			"ShortestPathWS");

	public ShortestPathWSProxy() {
		// Delegates to the URL constructor with a fixed local endpoint, so the registrations still
		// run.
		this("http://localhost:9393/vms-ws/services/");
	}

	public ShortestPathWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// LOCAL NAMESPACES TO PREFIX MAPPING
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities",
				"http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities",
				"http://ws.branerix.ru/objects/vms/entities/");
		// Required because calcShortestPath sends a ShortestPathParam and reads back a
		// ShortestPath, both from the cartography package, which the other two proxies do not
		// register.
		con.registerNamespace("ru.branerix.ws.objects.cartography",
				"http://ws.branerix.ru/objects/cartography/");
	}

	public NavigationPoint[] calcShortestPathFromOpenRouteService(InvocationContext arg0,
			RouteNavigationParam arg1, NavigationPoint[] arg2) throws SOAPException {
		// arg0 to arg2 go out as param0 to param2 by index; passing the array class as the result
		// type returns the reply as NavigationPoint[] rather than a single object.
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/shortestpath/xsd/",
				"calcShortestPathFromOpenRouteService"), new String[] { "param0", "param1", "param2" },
				new Object[] { arg0, arg1, arg2 }, NavigationPoint[].class);
		return (NavigationPoint[]) res;
	}

	public ShortestPath calcShortestPath(InvocationContext arg0, ShortestPathParam arg1)
			throws SOAPException {
		// Two-argument operation, so only param0 and param1 are named.
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/shortestpath/xsd/",
				"calcShortestPath"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 },
				ShortestPath.class);
		return (ShortestPath) res;
	}

	public RouteWithElements createRouteOnPoints(InvocationContext arg0, RouteNavigationParam arg1,
			NavigationPoint[] arg2) throws SOAPException {
		// Takes the same arguments as the next two methods; only the operation name decides which
		// server operation handles the call.
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/shortestpath/xsd/",
				"createRouteOnPoints"), new String[] { "param0", "param1", "param2" }, new Object[] { arg0,
						arg1, arg2 }, RouteWithElements.class);
		return (RouteWithElements) res;
	}

	public RouteWithElements createRouteOnPointsFromCart(InvocationContext arg0, RouteNavigationParam arg1,
			NavigationPoint[] arg2) throws SOAPException {
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/shortestpath/xsd/",
				"createRouteOnPointsFromCart"), new String[] { "param0", "param1", "param2" }, new Object[] {
						arg0, arg1, arg2 }, RouteWithElements.class);
		return (RouteWithElements) res;
	}

	public RouteWithElements createRouteOnPointsCommon(InvocationContext arg0, RouteNavigationParam arg1,
			NavigationPoint[] arg2) throws SOAPException {
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/shortestpath/xsd/",
				"createRouteOnPointsCommon"), new String[] { "param0", "param1", "param2" }, new Object[] {
						arg0, arg1, arg2 }, RouteWithElements.class);
		return (RouteWithElements) res;
	}

	public NavigationPoint[] calcShortestPathFromMapQuest(InvocationContext arg0,
			RouteNavigationParam arg1, NavigationPoint[] arg2) throws SOAPException {
		// Same inputs and result type as calcShortestPathFromOpenRouteService, sent under a
		// different operation name.
		Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/shortestpath/xsd/",
				"calcShortestPathFromMapQuest"), new String[] { "param0", "param1", "param2" },
				new Object[] { arg0, arg1, arg2 }, NavigationPoint[].class);
		return (NavigationPoint[]) res;
	}

}
