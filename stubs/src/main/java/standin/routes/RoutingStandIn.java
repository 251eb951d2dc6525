/*
 * Stand-in for the outside routing service the shortest-path screens ask (LoaderFromMapQuest of the
 * VMS and of the cartography client, setting "mapquest.url"): GET /directions/v2/route?from=lat,lon&to=..
 * answers, on one line, the route through the request's points as straight segments, its length in km
 * ("distance") and its points ("shapePoints": lat,lon,...).
 *
 * Run: java -cp CLASSPATH standin.routes.RoutingStandIn [PORT]  (default 8766)
 */
package standin.routes;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.sun.net.httpserver.HttpServer;

public class RoutingStandIn {

	public static HttpServer start(int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/directions/v2/route", exchange -> {
			List<double[]> points = new ArrayList<>();
			for (String p : exchange.getRequestURI().getRawQuery().split("&"))
				if (p.startsWith("from=") || p.startsWith("to=")) {
					String[] ll = URLDecoder.decode(p.substring(p.indexOf('=') + 1), StandardCharsets.UTF_8).split(",");
					points.add(new double[] { Double.parseDouble(ll[0]), Double.parseDouble(ll[1]) });
				}
			double km = 0;
			StringBuilder shape = new StringBuilder();
			for (int i = 0; i < points.size(); i++) {
				if (i > 0) km += RoutesStandIn.metres(points.get(i - 1), points.get(i)) / 1000;
				shape.append(i > 0 ? "," : "").append(points.get(i)[0]).append(',').append(points.get(i)[1]);
			}
			// Always statuscode 0 over straight lines, unlike MapQuest, which routes on roads and
			// rejects a missing key.
			byte[] body = String.format(Locale.ROOT, "{\"route\":{\"distance\":%.3f,\"shape\":{\"shapePoints\":[%s]}},\"info\":{\"statuscode\":0}}\n", km, shape).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8766);
	}
}
