/*
 * Points the client settings at a local HTTP server by writing a temporary client.properties,
 * naming it in a system property and calling SysProperties.reloadProperties. Both route loaders
 * are then called with fixed coordinates. The first test uses the server from RoutingStandIn. It
 * checks the two-point path, its end longitude and length, and that a limit below that length
 * makes getRoute return null. It also checks the element weights from LoaderFromMapQuest. The
 * second test serves an error body on the route path and expects null from both loaders.
 */
package ru.raltezo.vms.ui.tracks.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.cartography.GPSPoint;
import ru.branerix.ws.objects.cartography.PathElement;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.RouteNavigationParam;
import standin.routes.RoutingStandIn;

/**
 * The shortest-path loaders ask the routing service of setting mapquest.url: the path's points and its
 * length (the fitness the shortest-path list sorts by); a length at or over the limit drops the route.
 */
public class LoaderFromInternetTest {

	@Test
	public void routeOfBothLoadersAndTheLimit() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from the server address for
		// the settings file.
		HttpServer routing = RoutingStandIn.start(0);
		File settings = File.createTempFile("client", ".properties");
		Files.write(settings.toPath(), Collections.singletonList("mapquest.url=http://localhost:" + routing.getAddress().getPort()));
		// The settings file is found through the client.properties system property, and
		// reloadProperties makes the new mapquest.url take effect before the loaders are called.
		System.setProperty("client.properties", settings.getPath());
		SysProperties.reloadProperties();
		RouteNavigationParam param = new RouteNavigationParam();
		param.setFrom(new NavigationPoint());
		param.getFrom().setLat(58.05);
		param.getFrom().setLon(38.82);
		param.setTo(new NavigationPoint());
		param.getTo().setLat(58.06);
		param.getTo().setLon(38.84);
		// setFintessID is used as the method is spelled.
		param.setFintessID(1L);
		NavigationPoint[] path = LoaderFromInternet.getRoute(new InvocationContext(), param, "key");
		assertEquals(2, path.length);
		assertEquals(38.84, path[1].getLon(), 1e-9);
		// The fitness of the last point carries the path length, about 1.62, checked within 0.01.
		assertEquals(1.62, path[1].getFitness(), 0.01);
		param.setLimitRange(1.5);
		// With a limit of 1.5, below the 1.62 length, the same request gives null: the route is
		// dropped.
		assertNull(LoaderFromInternet.getRoute(new InvocationContext(), param, "key"));

		GPSPoint from = new GPSPoint(), to = new GPSPoint();
		from.setLat(58.05);
		from.setLon(38.82);
		to.setLat(58.05);
		to.setLon(38.86);
		// Called by its full name because it sits in another package that isn't imported.
		PathElement[] elements = ru.raltezo.cartography.routes.external.LoaderFromMapQuest.getRoute(new InvocationContext(), from, to, 1, "key");
		assertEquals(2, elements.length);
		// The second element's weight is about 2.35, within 0.01, for this eastward pair of
		// points.
		assertEquals(2.35, elements[1].getWeight(), 0.01);
		routing.stop(0);
	}

	/** The service finds no route between the points: it answers an error with no points, and both loaders give none. */
	@Test
	public void noRouteOfTheServiceGivesNoPath() throws Exception {
		HttpServer routing = HttpServer.create(new InetSocketAddress(0), 0);
		// Only /directions/v2/route is served. The body holds a routeError and statuscode 402
		// while the HTTP status is 200, so the null expected here rests on the error in the body
		// alone.
		routing.createContext("/directions/v2/route", exchange -> {
			byte[] body = "{\"route\":{\"routeError\":{\"errorCode\":2,\"message\":\"\"}},\"info\":{\"statuscode\":402}}\n".getBytes(StandardCharsets.UTF_8);
			// The content length is set to the exact byte count before the body is written.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		routing.start();
		File settings = File.createTempFile("client", ".properties");
		Files.write(settings.toPath(), Collections.singletonList("mapquest.url=http://localhost:" + routing.getAddress().getPort()));
		System.setProperty("client.properties", settings.getPath());
		SysProperties.reloadProperties();
		RouteNavigationParam param = new RouteNavigationParam();
		param.setFrom(new NavigationPoint());
		param.getFrom().setLat(58.05);
		param.getFrom().setLon(38.82);
		param.setTo(new NavigationPoint());
		param.getTo().setLat(58.06);
		param.getTo().setLon(38.84);
		param.setFintessID(1L);
		// Same points as in the first test, which got a route there.
		assertNull(LoaderFromInternet.getRoute(new InvocationContext(), param, "key"));

		GPSPoint from = new GPSPoint(), to = new GPSPoint();
		from.setLat(58.05);
		from.setLon(38.82);
		to.setLat(58.05);
		to.setLon(38.86);
		assertNull(ru.raltezo.cartography.routes.external.LoaderFromMapQuest.getRoute(new InvocationContext(), from, to, 1, "key"));
		routing.stop(0);
	}
}
