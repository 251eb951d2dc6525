/*
 * Computes road routes between two map positions as NavigationPoint arrays, using one of three
 * backends chosen from configuration read in the static initializer. A non-empty routes.url
 * selects a REST router, the InnerRoute flag selects the cartography web service, and otherwise
 * LoaderFromInternet is used. Results are memoized in a static map keyed by the from/to
 * coordinates, and removeFromCache prunes that map by start point. calcPath works off the caller's
 * thread and first tries to reuse the tail of a previous route; the nested classes give Gson the
 * shape of the REST reply.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import com.google.gson.Gson;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.linearref.LinearLocation;
import com.vividsolutions.jts.linearref.LocationIndexedLine;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.geotools.referencing.GeodeticCalculator;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.common.client.application.MainFrame;
import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.json.LoaderFromInternet;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.cartography.RouteRulesSetWSProxy;
import ru.branerix.client.soap.proxy.cartography.TransportTypesRWSProxy;
import ru.branerix.common.FileUtils;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.cartography.CalculateRouteParams;
import ru.branerix.ws.objects.cartography.GPSPoint;
import ru.branerix.ws.objects.cartography.PathElement;
import ru.branerix.ws.objects.cartography.entities.RouteRulesSet;
import ru.branerix.ws.objects.cartography.entities.TransportTypesR;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.RouteNavigationParam;
import ru.branerix.ws.objects.vms.entities.NDData;

public class Routes extends CommonObjectWithKey {
	
	/**
	 * Base address of the REST router; an empty value selects one of the other backends. A
	 * non-empty value must already end where "rest/routing/..." can be appended directly.
	 */
	static String urlRoutes = "";
	private static Gson gson = new Gson();
	
	static boolean innerRoute = false;
	static String transportType4CalcPathKey = null;
	
	static{
		urlRoutes = SysProperties.getProperty("routes.url", "");
		
		HashMap<String, String> sp = null;

		// Reads the workplace runtime parameters. InnerRoute is on only for the exact strings "1"
		// or "true", and TransportType4CalcPathKey stays null when it is absent.
		sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(MainFrame.keyPage));
		
		if (sp.get("InnerRoute")!=null) {
			String s = sp.get("InnerRoute");
			if ("1".equals(s) || "true".equals(s)) {
				innerRoute = true;
			}
		}
		if (sp.get("TransportType4CalcPathKey")!=null) {
			transportType4CalcPathKey = sp.get("TransportType4CalcPathKey");
		}
		
	}
	
	/**
	 * Key is the concatenated from/to lat and lon text; it is shared by all threads and accessed
	 * only while synchronized on the map.
	 */
	static HashMap<String, NavigationPoint[]> cache = new HashMap<>(); 
	
	/**
	 * Fixed fitness id sent with every LoaderFromInternet request.
	 */
	private static Long fitnessID = 1L;
	private static GeometryFactory gf = new GeometryFactory();
	/**
	 * A single shared calculator keeps the start and destination that cutLine sets until the
	 * distance is read.
	 */
	private static GeodeticCalculator gc = new GeodeticCalculator();
	
	public Routes(String keyPage) {
		super(keyPage);
	}

	/**
	 * Empty array stored in the cache while a route for that key is still being computed.
	 */
	static NavigationPoint[] defaultNP = new NavigationPoint[0];
	
	public static void removeFromCache(NDData d) {
		if (d!=null)
			(new Thread(new Runnable() {
				
				@Override
				public void run() {
					try {
						// Cache keys begin with the start latitude and longitude text, so every
						// route starting at d's position is dropped. For example, lat 55.7 and lon
						// 37.6 give the prefix "55.737.6". The work runs on its own thread, and
						// any exception is ignored.
						String key=new StringBuilder().append(d.getLat()).append(d.getLon()).toString();
						synchronized (cache) {
							cache.keySet().removeIf(k -> k.startsWith(key));
						}
					}
					catch (Exception e) {}
				}
			})).start();
		
	}
	
	/**
	 * Builds a JTS line with longitude as x and latitude as y, keeping the order of the points.
	 */
	private static LineString np2geometry(NavigationPoint[]np) {
		return gf.createLineString(Arrays.stream(np).map((p)->{
			return new Coordinate(p.getLon(), p.getLat());
		}).collect(Collectors.toList()).toArray(new Coordinate[np.length]));
	}
	
	private static LineString cutLine(Coordinate pt, LineString l) {
		LocationIndexedLine g1 = new LocationIndexedLine(l);
		// Projects pt onto the old route. The method returns null if the nearest point is more
		// than 200 metres away or if the geodesic calculation throws.
		LinearLocation here = g1.project(pt);
		Coordinate point = g1.extractPoint(here);
		try {
			gc.setStartingGeographicPoint(pt.x, pt.y);
			gc.setDestinationGeographicPoint(point.x, point.y);			
			double dist = gc.getOrthodromicDistance();
			// the point is too far from the old route to reuse it
			if (dist>200) return null;
			// Extracting from the end index back to the projected point gives the rest of the
			// route in reverse, running from the old end to the point nearest pt.
			return (LineString)g1.extractLine(g1.getEndIndex(), g1.indexOf(point));
		} catch (Exception e) {return null;}
	}
		
	public static void calcPath(NavigationPoint[] oldPath, GeoPosition from, GeoPosition to, Consumer<NavigationPoint[]> npc){
		
		// The supplier runs on the common ForkJoin pool, so the caller never blocks on route
		// calculation.
		CompletableFuture<NavigationPoint[]> cfp = CompletableFuture.supplyAsync(()->{		
			LineString np = null;
			// Reuse needs at least two old points. The reused tail ends at the old route's end, so
			// to is only used when a fresh route is calculated.
			if (oldPath != null && oldPath.length>=2) {
				np = cutLine(new Coordinate(from.getLongitude(), from.getLatitude()),np2geometry(oldPath));				
			}
			if (np == null)
				return caclPath(from, to);
			else {
				final NavigationPoint[] points = new NavigationPoint[np.getNumPoints()]; 
				for (int i = 0; i<np.getNumPoints();i++) {
					points[i] = new NavigationPoint();
					// Reads the cut line back to front to undo cutLine's reversal, so the points
					// run from the projected start to the old route's end.
					Coordinate c = np.getCoordinateN(np.getNumPoints()-i-1);
					points[i].setLon(c.x);
					points[i].setLat(c.y);
				}
				return points;
			}
			
		});
		// npc runs on the thread that completes the future, or at once if it is already done. It
		// is skipped if the supplier throws.
		cfp.thenAccept((it)->{
			npc.accept(it);
		});
		
		// This extra thread only waits on the future so that a failure gets printed; the result
		// still reaches the caller through thenAccept.
		Runnable task = () -> {
		    try {
		        cfp.get(); // wait for result
		    } catch (InterruptedException e) {
		        e.printStackTrace();
		    } catch (ExecutionException e) {
		        e.printStackTrace();
		    }
		};
		new Thread(task).start();
		
			
	};
	
	
	
	public static NavigationPoint[] caclPath(GeoPosition from, GeoPosition to){
		// Uses the backend flag and transport-type key read when the class was loaded.
		return caclPath(from, to, innerRoute, transportType4CalcPathKey);
	}
	
	public static NavigationPoint[] caclPath(GeoPosition from, GeoPosition to,boolean innerRoute, String key4path){		
		StringBuilder kb = new StringBuilder();
		// The key is from-lat, from-lon, to-lat and to-lon appended with no separator.
		kb.append(from.getLatitude()).append(from.getLongitude()).append(to.getLatitude()).append(to.getLongitude()); 
		
		String key = kb.toString();
		NavigationPoint[] points;
		synchronized (cache) {
			points = cache.get(key);
			
			// A hit returns the cached array itself, which is the empty placeholder while another
			// thread is still computing the same key. On a miss, the placeholder is stored so that
			// such callers don't start a second calculation.
			if (points!=null) return points;
			// placeholder while the route is being calculated
			cache.put(key, defaultNP);
		}
				
		// A non-empty routes.url always wins; otherwise InnerRoute picks the cartography service,
		// and if it is off LoaderFromInternet is used.
		if ("".equals(urlRoutes))
			if  (innerRoute)
				points = Routes.caclPath_inner(from, to, key4path);
			else
				points = Routes.caclPath_old(from, to);
		else
			points = Routes.caclPath_new(from, to);
		
		synchronized (cache) {
			// A failed backend returns null, and storing null makes the next cache.get miss, so
			// that key is calculated again on the next call.
			cache.put(key, points);
		}
		return points;
	}
	
	private static NavigationPoint[] caclPath_new(GeoPosition from, GeoPosition to){
		try {
			final URL url;
				// %2C is the URL-encoded comma, so the coord parameter reads
				// fromLat,fromLon,toLat,toLon.
				final StringBuilder urls = new StringBuilder(urlRoutes).append("rest/routing/route/?coord=")
						.append(from.getLatitude()).append("%2C").append(from.getLongitude())					
						.append("%2C").append(to.getLatitude()).append("%2C").append(to.getLongitude())
						.append("&time=0&types=2");
				url = new URL(urls.toString());
				

 
			HttpURLConnection conn = (HttpURLConnection) InitializedVariable.getCurrentConnection(url);
 
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.connect();
			InputStream input = conn.getInputStream();
			byte[] resp = FileUtils.readFileToBytes(input);
			String r1 = new String(resp);
			ResultRoute ret  = gson.fromJson(r1, ResultRoute.class);
			List<NavigationPoint> pp = new ArrayList<>();
			// The coordinate lists of all segments are flattened in order into one point array;
			// each pair is [lon, lat].
			for (int i=0; i<ret.getSegments().size();i++) {
				Double[][] dd = ret.getSegments().get(i).getLine().getGeometry().getCoordinates();
				for (int k=0;k<dd.length;k++) {
					Double[] d = dd[k];
					NavigationPoint p = new NavigationPoint(); 
					p.setLat(d[1]);
					p.setLon(d[0]);
					pp.add(p);
				}
			}
			return pp.toArray(new NavigationPoint[pp.size()]);			
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Geometry, Line, Segment and ResultRoute mirror the JSON path
	 * segments[].line.geometry.coordinates; Gson fills their fields by name.
	 */
	public static class Geometry {
		Double[][] coordinates;

		public Double[][] getCoordinates() {
			return coordinates;
		}

		public void setCoordinates(Double[][] coordinates) {
			this.coordinates = coordinates;
		}
		
		
	}

	public static class Line {
		Geometry geometry;

		public Geometry getGeometry() {
			return geometry;
		}

		public void setGeometry(Geometry geometry) {
			this.geometry = geometry;
		}
	}
	
	public static class Segment {
		Line line;

		public Line getLine() {
			return line;
		}

		public void setLine(Line line) {
			this.line = line;
		}
	}
	
	public static class ResultRoute {
		List<Segment> segments;

		public List<Segment> getSegments() {
			return segments;
		}

		public void setSegments(List<Segment> segments) {
			this.segments = segments;
		}
		
	}

	private static NavigationPoint[] caclPath_old( GeoPosition from, GeoPosition to){
		try {
			NavigationPoint from0 = new NavigationPoint();
			from0.setLat(from.getLatitude());
			from0.setLon(from.getLongitude());
			NavigationPoint to0 = new NavigationPoint();
			to0.setLat(to.getLatitude());
			to0.setLon(to.getLongitude());
			RouteNavigationParam param = new RouteNavigationParam();
			param.setFrom(from0);
			param.setTo(to0);
			param.setFintessID(fitnessID );
			NavigationPoint[] points = LoaderFromInternet.getRoute(InitializedVariable.context, param, LoaderFromInternet.MapQuest_API_KEY);
			return points;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Shared static copy of the runtime parameters, replaced on every caclPath_inner call.
	 */
	static HashMap<String, String> sp = null;
	private static NavigationPoint[] caclPath_inner( GeoPosition from, GeoPosition to,String key4path){
		try {
			sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(MainFrame.keyPage));
			// Cartography calls use their own invocation context, built from the cart.user.name
			// and cart.user.password runtime parameters.
			InvocationContext contextCart = InitializedVariable.checkCreateInvocationContext(sp.get("cart.user.name"),sp.get("cart.user.password"), ServicesConnection.getConnection("cartography-ws"));
				
			GPSPoint from0 = new GPSPoint();
			from0.setLat(from.getLatitude());
			from0.setLon(from.getLongitude());
			GPSPoint to0 = new GPSPoint();
			to0.setLat(to.getLatitude());
			to0.setLon(to.getLongitude());
			
			RouteRulesSetWSProxy proxy = (RouteRulesSetWSProxy) CurrentProxyFactory.getProxy(RouteRulesSet.class);
			CalculateRouteParams p = new CalculateRouteParams();
			p.setFrom(from0);
			p.setTo(to0);
			
			TransportTypesRWSProxy proxy2 = (TransportTypesRWSProxy) CurrentProxyFactory.getProxy(TransportTypesR.class);
			TransportTypesR[] tt = proxy2.getTransportTypes(contextCart);
			Long idType = 1l;
			for (int i = 0; i<tt.length;i++) {
				// Matches "name##subname" ignoring case, with both parts trimmed and null treated
				// as empty; for example, name " Truck " with no subname gives "Truck##". With no
				// match or a null key, type id 1 is used.
				String curKey = (tt[i].getName()==null?"":tt[i].getName().trim()).concat("##").concat(tt[i].getSubname()==null?"":tt[i].getSubname().trim());
				if (curKey.equalsIgnoreCase(key4path)) {
					idType = tt[i].getId();
					break;
				}
			}
			
			p.setTransportTypeIDs(new Long[] {idType});
						
			PathElement[] pp = proxy.calcRoute(contextCart,p );
			
			NavigationPoint[] points = new NavigationPoint[pp.length];
			for (int j=0; j<pp.length; j++) {
				NavigationPoint np = new NavigationPoint();
				// The weight of each path element becomes the fitness of its point.
				np.setFitness(pp[j].getWeight());
				np.setLat(pp[j].getNode().getLat());
				np.setLon(pp[j].getNode().getLon());
				points[j]=np;
			}
			
			return points;
		} catch (Exception e) {
			return null;
		}
	}
	
}
