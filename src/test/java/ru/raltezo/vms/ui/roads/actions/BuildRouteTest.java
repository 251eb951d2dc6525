/*
 * Starts a ServicesStandIn server and a small HTTP server that plays the routing service, and
 * writes both urls to a temporary client properties file. It then reloads SysProperties and
 * registers the core and vms proxy factories. The routing reply always bends north before going
 * east, so the test can tell the route was taken from the reply and not drawn straight between the
 * two waypoints. Teardown stops both servers and undoes the properties and factories.
 */
package ru.raltezo.vms.ui.roads.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.branerix.client.ServicesConnection;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteElementExt;
import standin.services.ServicesStandIn;

/**
 * The road route goes through the point the routing service (routes.url) puts between the two
 * waypoints: the line passes it and the segment row's length is that of the bent leg.
 */
public class BuildRouteTest {

	private static ServicesStandIn standIn;
	private static HttpServer router;

	@BeforeClass
	public static void start() throws Exception {
		standIn = new ServicesStandIn();
		try (InputStream in = ServicesStandIn.class.getResourceAsStream("/standin/services-seed.xml")) {
			standIn.seed(in);
		}
		// Port 0 asks for a free port. Every request under the routing path gets the same fixed
		// reply: one segment whose coordinates are [lon, lat] pairs for the start, a point due
		// north of it, and the end.
		router = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		router.createContext("/rest/routing/route/", x -> {
			byte[] b = "{\"segments\":[{\"line\":{\"geometry\":{\"coordinates\":[[37.0,55.0],[37.0,55.01],[37.01,55.01]]}}}]}".getBytes();
			x.sendResponseHeaders(200, b.length);
			try (OutputStream o = x.getResponseBody()) {
				o.write(b);
			}
		});
		router.start();
		File settings = File.createTempFile("client", ".properties");
		settings.deleteOnExit();
		try (FileWriter w = new FileWriter(settings)) {
			// The SOAP url uses the port the server started on; routes.url points at the HTTP
			// server's port.
			int port = standIn.start(0);
			w.write("vms-ws.soap.services.url=http://localhost:" + port + "/vms-ws/services/\n");
			w.write("routes.url=http://localhost:" + router.getAddress().getPort() + "/\n");
		}
		System.setProperty("client.properties", settings.getPath());
		SysProperties.reloadProperties();
		// Both factories are built on the same vms-ws connection and must be added after the
		// properties are reloaded.
		CurrentProxyFactory.add(ru.branerix.client.soap.proxy.core.WSProxyFactoryImpl.getInstance(ServicesConnection.getConnection("vms-ws")));
		CurrentProxyFactory.add(ru.branerix.client.soap.proxy.vms.WSProxyFactoryImpl.getInstance(ServicesConnection.getConnection("vms-ws")));
	}

	@AfterClass
	public static void stop() {
		router.stop(0);
		standIn.stop();
		CurrentProxyFactory.clear();
		System.clearProperty("client.properties");
		SysProperties.reloadProperties();
	}

	/**
	 * Makes a waypoint row of type 2. The segment row that buildRoute puts between the waypoints
	 * is checked for type 0.
	 */
	private static RouteElement point(double lat, double lon) {
		RouteElement e = new RouteElementExt();
		e.setLat(lat);
		e.setLon(lon);
		e.setType(2);
		return e;
	}

	@Test
	public void routeFollowsTheRoads() {
		RoadWAExt road = new RoadWAExt();
		List<RouteElement> l = new ArrayList<>();
		l.add(point(55.0, 37.0));
		l.add(point(55.01, 37.01));
		road.setLists(l);
		// buildRoute turns the two waypoints into three rows, with a segment row in the middle.
		new BuildRoute().buildRoute(road);

		assertEquals(3, road.getLists().size());
		RouteElement segment = road.getLists().get(1);
		assertEquals(0, segment.getType().intValue());
		assertEquals(2, segment.getNum().intValue());
		// 1.11 km north plus 0.64 km east, not the 1.28 km straight line
		assertEquals(1.75, segment.getLength(), 0.02);
		// The road's length is the sum of this single segment, so it equals the segment's length.
		assertEquals(segment.getLength(), road.getLength(), 1e-9);
		// "37 55.01" is the bend point in lon-lat order, so the line follows the reply's geometry.
		assertTrue(road.getCurrentLine().toString().contains("37 55.01"));
		assertNotNull(segment.getAreaGeom());
		assertNotNull(road.getCurrentPolygon());
	}
}
