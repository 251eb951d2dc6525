/*
 * Stand-in for the routes dispatcher service of the routes screens (ru.raltezo.vms.ui.routesshow; its
 * host is the setting "routes.http.host"):
 *  HTTP 3301  GET /fc/dp/routes (route numbers), /fc/dp/geom/N (the route's line, [lon,lat] pairs),
 *             /fc/dp/stops/N (indices of the line's points that are stops), /fc/dp/orders/N (its cars);
 *  HTTP 3302  POST /services/dp/td: a batch of requests {type, parameters} answered one a line into a
 *             results file, whose name is the reply;
 *  WS 5556    "ADD:ids", "REMOVE:ids", "WINDOW:maxLat,maxLon,minLat,minLon,r"; every second each subscribed
 *             car inside the window: {"i":id,"t":ms,"p":{"0":lon,"1":lat,"2":km/h,"3":azimuth,"6":point+1}};
 *  WS 5559    stop boards: every 5 s "forecast_ROUTE:STOP:SECONDS" to the next car at each stop.
 * It holds its routes as their stops in order: a route's line runs out through the stops and back, every
 * point a stop; its cars drive round the line at SPEED evenly spaced, so positions and arrivals follow
 * from the clock.
 *
 * Run: java -cp CLASSPATH standin.routes.RoutesStandIn [ROUTES REQUESTS CARS BOARDS]  (ports, 3301 3302 5556 5559)
 */
package standin.routes;

import java.io.File;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.IntStream;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.vertx.core.Vertx;

public class RoutesStandIn {

	static final double SPEED = 30 / 3.6;
	static final int CARS = 2;
	final Map<String, double[][]> routes = new LinkedHashMap<>();
	final long start = System.currentTimeMillis();
	final Vertx vertx = Vertx.vertx();
	final Gson gson = new Gson();

	public RoutesStandIn() {
		routes.put("12", new double[][] { { 58.0508, 38.8255 }, { 58.0550, 38.8400 }, { 58.0530, 38.8600 }, { 58.0470, 38.8750 } });
		routes.put("7", new double[][] { { 58.0400, 38.8100 }, { 58.0450, 38.8250 }, { 58.0508, 38.8255 } });
	}

	static double metres(double[] a, double[] b) {
		double dLat = Math.toRadians(b[0] - a[0]), dLon = Math.toRadians(b[1] - a[1]);
		double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLon / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	double[][] line(String num) {
		double[][] s = routes.get(num);
		return s == null ? null : IntStream.range(0, 2 * s.length - 1).mapToObj(i -> s[i < s.length ? i : 2 * s.length - 2 - i]).toArray(double[][]::new);
	}

	static Object[] geom(double[][] line) {
		return line == null ? null : Arrays.stream(line).map(c -> new double[] { c[1], c[0] }).toArray();
	}

	static double[] along(double[][] line) {
		double[] d = new double[line.length];
		for (int i = 1; i < line.length; i++)
			d[i] = d[i - 1] + metres(line[i - 1], line[i]);
		return d;
	}

	// metres driven along the line by car k (0-based) of a route at time t
	double driven(double[] along, int k, long t) {
		double len = along[along.length - 1];
		return (SPEED * (t - start) / 1000 + k * len / CARS) % len;
	}

	// {lat, lon, azimuth, index of the line's point last passed} of car "ROUTE-N"
	double[] car(String id, long t) {
		double[][] line = line(id.substring(0, id.lastIndexOf('-')));
		double[] along = along(line);
		double s = driven(along, Integer.parseInt(id.substring(id.lastIndexOf('-') + 1)) - 1, t);
		int i = 0;
		while (along[i + 1] <= s)
			i++;
		double f = (s - along[i]) / (along[i + 1] - along[i]);
		double[] a = line[i], b = line[i + 1];
		double az = Math.toDegrees(Math.atan2((b[1] - a[1]) * Math.cos(Math.toRadians(a[0])), b[0] - a[0]));
		return new double[] { a[0] + f * (b[0] - a[0]), a[1] + f * (b[1] - a[1]), (az + 360) % 360, i };
	}

	// seconds until the next car of the route reaches point j of its line
	long forecast(String num, int j, long t) {
		double[] along = along(line(num));
		double len = along[along.length - 1];
		return Math.round(IntStream.range(0, CARS).mapToDouble(k -> ((along[j] - driven(along, k, t)) % len + len) % len).min().getAsDouble() / SPEED);
	}

	Object answer(String type, JsonObject par, long t) {
		switch (type) {
		case "routes":
			return routes.keySet();
		case "route":
			return geom(line(par.get("name").getAsString()));
		case "schedule":
			double[] along = along(line(par.get("route").getAsString()));
			SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss");
			return IntStream.range(0, CARS).mapToObj(k -> f.format(new Date(t + (long) ((along[along.length - 1] - driven(along, k, t)) / SPEED * 1000)))).sorted().toArray();
		case "forecast":
			return routes.keySet().stream().flatMap(n -> IntStream.range(0, line(n).length).mapToObj(j -> n + ":" + j + ":" + forecast(n, j, t))).toArray();
		}
		return "нет данных";
	}

	public void start(int routesPort, int requestsPort, int carsPort, int boardsPort) {
		vertx.createHttpServer().requestHandler(req -> {
			String[] p = req.path().split("/");
			double[][] line = p.length > 4 ? line(p[4]) : null;
			Object body = p.length == 4 && "routes".equals(p[3]) ? routes.keySet() : line == null ? null
					: "geom".equals(p[3]) ? geom(line)
					: "stops".equals(p[3]) ? IntStream.range(0, line.length).toArray()
					: "orders".equals(p[3]) ? IntStream.range(0, CARS).mapToObj(k -> p[4] + "-" + (k + 1)).toArray() : null;
			if (body == null)
				req.response().setStatusCode(404).end("not found: " + req.path());
			else
				req.response().putHeader("Content-Type", "application/json").end(gson.toJson(body));
		}).listen(routesPort);
		vertx.createHttpServer().requestHandler(req -> req.bodyHandler(b -> {
			try {
				File file = File.createTempFile("routes-td", ".txt");
				long t = System.currentTimeMillis();
				try (PrintWriter w = new PrintWriter(file, "UTF-8")) {
					for (JsonElement e : JsonParser.parseString(b.toString()).getAsJsonArray()) {
						JsonObject r = e.getAsJsonObject();
						JsonObject par = r.getAsJsonObject("parameters");
						w.println(r.get("type").getAsString() + (par == null ? "" : " " + par) + " " + gson.toJson(answer(r.get("type").getAsString(), par, t)));
					}
				}
				req.response().end(file.getPath());
			} catch (Exception e) {
				req.response().setStatusCode(400).end(e.toString());
			}
		})).listen(requestsPort);
		vertx.createHttpServer().websocketHandler(ws -> {
			Set<String> ids = ConcurrentHashMap.newKeySet();
			double[][] window = { null };
			ws.handler(b -> {
				String[] m = b.toString().split(":", 2);
				if (m[0].equals("WINDOW"))
					window[0] = Arrays.stream(m[1].split(",")).mapToDouble(Double::parseDouble).toArray();
				else if (m[0].equals("ADD"))
					ids.addAll(Arrays.asList(m[1].split(",")));
				else if (m[0].equals("REMOVE"))
					ids.removeAll(Arrays.asList(m[1].split(",")));
			});
			long timer = vertx.setPeriodic(1000, x -> {
				long t = System.currentTimeMillis();
				for (String id : ids) {
					double[] c = car(id, t), w = window[0];
					if (w == null || c[0] <= w[0] && c[1] <= w[1] && c[0] >= w[2] && c[1] >= w[3])
						ws.writeFinalTextFrame(String.format(Locale.ROOT, "{\"i\":\"%s\",\"t\":%d,\"p\":{\"0\":%.6f,\"1\":%.6f,\"2\":%.1f,\"3\":%.1f,\"6\":%d}}",
								id, t, c[1], c[0], SPEED * 3.6, c[2], (int) c[3] + 1));
				}
			});
			ws.closeHandler(x -> vertx.cancelTimer(timer));
		}).listen(carsPort);
		vertx.createHttpServer().websocketHandler(ws -> {
			long timer = vertx.setPeriodic(5000, x -> {
				long t = System.currentTimeMillis();
				routes.keySet().forEach(n -> IntStream.range(0, line(n).length).forEach(j -> ws.writeFinalTextFrame("forecast_" + n + ":" + j + ":" + forecast(n, j, t))));
			});
			ws.closeHandler(x -> vertx.cancelTimer(timer));
		}).listen(boardsPort);
	}

	public static void main(String[] args) {
		int[] p = args.length == 4 ? Arrays.stream(args).mapToInt(Integer::parseInt).toArray() : new int[] { 3301, 3302, 5556, 5559 };
		new RoutesStandIn().start(p[0], p[1], p[2], p[3]);
	}
}
