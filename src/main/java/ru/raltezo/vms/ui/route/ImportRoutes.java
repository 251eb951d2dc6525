/*
 * A two-tab form bean that imports transport data from CSV files through web-service proxies. The
 * routes tab reads quoted line-string geometry rows and groups their segments by route. It joins
 * each route's segments into one line, builds an area polygon and saves the route. The stops tab
 * reads semicolon rows and finds or creates the route, transport stop and check point for each
 * row, then saves a link between them and types the first and last link of each run. Each tab
 * appends to its own log and refreshes that field on a new thread. beforeShow must run first,
 * because both actions and both logs use the stored panel context.
 */
package ru.raltezo.vms.ui.route;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Polygon;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.geotools.geometry.GeneralDirectPosition;
import org.geotools.referencing.CRS;
import org.opengis.geometry.DirectPosition;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;
import org.postgis.LineString;
import org.postgis.LinearRing;
import org.postgis.MultiLineString;
import org.postgis.Point;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.josm.JosmMainApp;
import ru.raltezo.vms.ui.route.routegeom.CreateGeomRoute;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.AsyncBVA;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.FilePathViewer;
import ru.branerix.beanviewer.viewer.TextViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.CheckPointTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportStopWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.CheckPointSearchCriteria;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.CheckPointType;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;

@ListView(views = { @View(title = "Импорт маршрутов", 
						keyView = "", 
						layoutKeys = "tabSplitPercentLayoutManager" )})
public class ImportRoutes  extends CommonObjectWithKey  {

	// Path of the routes CSV, which the file viewer edits and RunImport reads.
	private String importFileName; 

	
	// Set by beforeShow and null until then, so an import or a log call made earlier throws
	// NullPointerException.
	PanelContext pc;
	
	public ImportRoutes(String id) {
		super(id);
	}
	
	
	@ListField(fields = @Field(
			title = "Файл", 
			order = 30, 
			propertiesLayout = "Tab1/Маршруты:0# w 1500",
			viewer = FilePathViewer.class, 
			propertiesField = { "type=file", "extension=csv,CSV,Csv" }
	)) 
	public String getImportFileName() {
		return importFileName;
	}
	
	public void setImportFileName(String importFileName) {
		this.importFileName = importFileName;
	}
	
	public void beforeShow(PanelContext pc) {
		this.pc = pc; 
	}
	
	
	// Whole routes log text; each addLog call appends one line, and getLog hands the full text to
	// the read-only viewer.
	String log = new String(); 
	
	// The first callback runs asynchronously: it refreshes the panel's main object, then runs
	// RunImport, which reads importFileName. The completion and error callbacks do nothing.
	BeanViewerAction<ViewerContext> runImport = new AsyncBVA<Object, ViewerContext>(
			(ctx, o) -> {
				pc.getPanel().updateMainObject();
				RunImport();
				return null;
			},  
			(o, ctx) -> {},  
			(o, c) -> {}
	) {
		public String getHint() {
			return "Импорт";
		}
		public String getName() {
			return "Импорт";
		}
		public String getIcon() {
			return ResourceStrings.btPageExcel;
		}
	};
	

	@ListField(fields = @Field(
			title = "Лог", 
			order = 150, 
			readOnly = true, 
			propertiesLayout = "Tab1/Маршруты:0#newline,  w 1500, h 800,span#newline",
			viewer = TextViewer.class,
			propertiesUI = "toolbar=false"
	)) 
	public String getLog() {
		return log;
	}
	
	@ListField(fields = @Field(
			title = "", 
			order = 100, 
			propertiesLayout = "Tab1/Маршруты:0", 
			viewer = ActionButton.class
	))	
	public BeanViewerAction<ViewerContext> getRunImport() {
		return runImport;
	}
	
	
	// Each call starts a separate thread to refresh the "log" field, so an import that logs n
	// lines starts n threads.
	public void addLog(String s) {
		log = log+s+"\n";
		new Thread(new Runnable() {
			public void run() {
				pc.getPanel().updateUIForPresentatorName("log");
			}
		}).start();
	}
	
	// Shared by save and getRoute for route lookup and saving.
	RouteWSProxy proxy = (RouteWSProxy)CurrentProxyFactory.getProxy(Route.class);
	
	// Requires a non-empty list because it reads list.get(0); RunImport calls it only after
	// checking this.
	private void save(Route r, List<LineString> list) {
		
		// joins the segments into one line, reversing a segment whose end lies closer to the previous segment's end
		List<org.postgis.Point> points = new ArrayList<org.postgis.Point>();
		for(org.postgis.Point p: list.get(0).getPoints()) {
			points.add(p);
		}
		// Example: the previous segment ends at (10,0) and the current one runs (20,0)→(11,0), so
		// d1=10 and d2=1. Since d2<d1, the points are appended reversed as (11,0),(20,0). On a tie
		// the original order is kept, and the shared junction point is added twice.
		for(int i = 1; i < list.size(); i++) {
			LineString pred = list.get(i-1);
			org.postgis.Point ppred = pred.getLastPoint();

			LineString cur = list.get(i);
			
			double d1 = cur.getFirstPoint().distance(ppred);
			double d2 = cur.getLastPoint().distance(ppred);
			
			if(d2 < d1) {
				org.postgis.Point[] p1 = cur.getPoints();
				for(int k = p1.length - 1; k >= 0; k--) {
					points.add(p1[k]);
				}
 			}
			else {
				for(org.postgis.Point p: cur.getPoints()) {
					points.add(p);
				}
			}
		}
		
		// The joined points become a single-part MultiLineString stored as text; CreateGeomRoute
		// builds the area polygon from that text using the route's width.
		LineString s = new LineString(points.toArray(new org.postgis.Point[points.size()]));
		MultiLineString m = new MultiLineString(new LineString[] {s});
		
		r.setRouteGeom(m.toString());
		CreateGeomRoute createGeomRoute = new CreateGeomRoute();
		createGeomRoute.setWidthRoute(r.getWidthRoute());
		r.setAreaRouteGeom(createGeomRoute.createPolygon(r.getRouteGeom()));
		// The proxy's returned route replaces r, so the log line shows the saved number and name.
		r = proxy.save(InitializedVariable.context, r);
		addLog("save "+r.getNum()+"==>"+r.getName());
	}
	
	
	// Skips the header line. A data row is a quoted geometry, then part number, name, an unread
	// field, direction and an optional id, all separated by commas. Any exception ends the whole
	// import and is only printed, but routes saved before it stay saved.
	public void RunImport() {
		try {
			addLog("Read file "+importFileName);
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(importFileName)));
				String s = reader.readLine();
				Route route = null;
				List<LineString> list = null;
				
				String oldid = null;
				while ((s = reader.readLine()) != null) {
					
					
					// The +1 keeps the closing quote in geom. If a line has no `",`, indexOf
					// returns -1, so geom is empty and s1 is the line without its first character.
					String geom = s.substring(0, s.indexOf("\",")+1);
					String s1 = s.substring(geom.length()+1);
					// At least four fields are required; a shorter row throws and ends the import.
					String ss[] = s1.split(",");
					Integer part = Integer.parseInt(ss[0]);
					String name = ss[1];
					String s2 = ss[2];
					String arrowS = ss[3];
					
					String id = "";
					if(ss.length > 4) {
						id = ss[4];
					}
					
					// Only ">" rows are used. A row whose id equals the previous row's id is
					// skipped, and this includes two consecutive rows with no id, since both ids
					// are "". oldid is updated for skipped rows too.
					if(">".equals(arrowS)  && !id.equals(oldid)) {
						// A route's rows must begin with part 1, which saves the previous route
						// and creates the new route and the segment list that later parts append
						// to.
						if(part.equals(1)) {
							if(route != null && !list.isEmpty()) {
								save(route, list);
							}
							route = new Route();
							route.setWidthRoute(20.0d);
							route.setName(name);
							route.setShowInInforming(1);
							list = new ArrayList<LineString>();
							
							String nn[] = name.split(" ");
							
							// The name needs at least two space-separated words. Example: name
							// "Bus 12 Center" with id "7" gives num "Bus 12(7)".
							route.setNum(nn[0]+" "+nn[1]+"("+id+")");
						}
						// A geometry containing EMPTY after its first character adds no segment. A
						// route left with no segments is never saved.
						if(geom.indexOf( "EMPTY" ) > 0) {
							
						}
						else {

							// Quotes are stripped so that the text parses as postgis line-string
							// text.
							LineString l = new LineString(geom.replaceAll("\"", ""));
							list.add(l);
						}
					}
					oldid = id;
				}
				// The last route is saved here, because no later part-1 row exists to trigger its
				// save.
				if(route != null && !list.isEmpty()) {
					save(route, list);
				}
			}
			catch(Exception e) {
				e.printStackTrace();
			}
					
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	
	// Path of the stops CSV for the second tab, which RunImport2 reads.
	private String importFileName2;
	

	@ListField(fields = @Field(
			title = "Файл", 
			order = 30, 
			propertiesLayout = "Tab1/Остановки:0# w 1500",
			viewer = FilePathViewer.class, 
			propertiesField = { "type=file", "extension=csv,CSV,Csv" }
	)) 
	public String getImportFileName2() {
		return importFileName2;
	}
	
	public void setImportFileName2(String importFileName2) {
		this.importFileName2 = importFileName2;
	}
	
	
	String log2 = new String(); 
	
	BeanViewerAction<ViewerContext> runImport2 = new AsyncBVA<Object, ViewerContext>(
			(ctx, o) -> {
				pc.getPanel().updateMainObject();
				RunImport2();
				return null;
			},  
			(o, ctx) -> {},  
			(o, c) -> {}
	) {
		public String getHint() {
			return "Импорт";
		}
		public String getName() {
			return "Импорт";
		}
		public String getIcon() {
			return ResourceStrings.btPageExcel;
		}
	};
	

	@ListField(fields = @Field(
			title = "Лог", 
			order = 150, 
			readOnly = true, 
			propertiesLayout = "Tab1/Остановки:0#newline,  w 1500, h 800,span#newline",
			viewer = TextViewer.class,
			propertiesUI = "toolbar=false"
	)) 
	public String getLog2() {
		return log2;
	}
	
	@ListField(fields = @Field(
			title = "", 
			order = 100, 
			propertiesLayout = "Tab1/Остановки:0", 
			viewer = ActionButton.class
	))	
	public BeanViewerAction<ViewerContext> getRunImport2() {
		return runImport2;
	}
	
	
	// Same as addLog but for log2, and it refreshes the "log2" field.
	public void addLog2(String s) {
		log2 = log2+s+"\n";
		new Thread(new Runnable() {
			public void run() {
				pc.getPanel().updateUIForPresentatorName("log2");
			}
		}).start();
	}
	
	
	// Looks a route up by a name substring and prefers an exact name match, otherwise the first
	// match. If none is found, it creates
	// a route numbered by the first two words of the name.
	public Route getRoute(String name) {
		

		// Wildcards make this a substring search; the exact-name check below picks among the
		// matches.
		RouteSearchCriteria sc = new RouteSearchCriteria();
		sc.setName("*"+name+"*");
		
		Object oo[] = proxy.getList(InitializedVariable.context, sc).getObjList();
		
		if(oo == null || oo.length == 0) {
			Route r = new Route();
			r.setName(name);
			String ss[] = name.split(" ");
			// A route created here gets only a name and a number made from the name's first two
			// words. A name with one word throws.
			r.setNum(ss[0]+" "+ss[1]);
			r = proxy.save(InitializedVariable.context, r);
			addLog2(name+" Not found. Create route ");
			return r;
		}
		for(Object o: oo) {
			if(name.equals(((Route)o).getName())) {
				return (Route)o;
			}
		}
		return (Route)oo[0];
	}
	
	
	TransportStopWSProxy transportStopWSProxy = (TransportStopWSProxy)CurrentProxyFactory.getProxy(TransportStop.class, getKeyPage());
	// Prefers the stop whose description equals the name, otherwise the first one containing it, or
	// else creates one using the name as both its code and its description.
	public TransportStop getStations(String name) {
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		sc.setDescription("*"+name+"*");
		Object oo[] = transportStopWSProxy.getList(InitializedVariable.context, sc).getObjList();
		
		if(oo == null || oo.length == 0) {
			TransportStop stop = new TransportStop();
			stop.setDescription(name);
			stop.setCode(name);
			stop = transportStopWSProxy.save(InitializedVariable.context, stop);
			return stop;
		}
		for(Object o: oo) {
			if(name.equals(((TransportStop)o).getDescription())) {
				return (TransportStop)o;
			}
		}
		return (TransportStop)oo[0];
	}
	
	
	CheckPointWSProxy checkPointWSProxy = (CheckPointWSProxy)CurrentProxyFactory.getProxy(CheckPoint.class, getKeyPage());
	// Appends a side suffix to the name: ">" gives "(справа)" and any other direction gives
	// "(слева)". An existing check point is reused only when lat and lon are exactly equal by
	// Double.equals. Otherwise a new one is saved with radius 50 and a code made of the suffixed
	// name, lat and lon. Example: "Stop(справа)", 55.75 and 37.61 give "Stop(справа)55.7537.61".
	public CheckPoint getCheckPoint(String name, String direction, Double lat, Double lon) {
		String n1;
		if(">".equals(direction)) {
			n1 = name+"(справа)";
		}
		else {
			n1 = name+"(слева)";
		}
		
		CheckPointSearchCriteria sc = new CheckPointSearchCriteria();
		sc.setName("*"+n1+"*");
		Object oo[] = checkPointWSProxy.getList(InitializedVariable.context, sc).getObjList();
		
		if(oo == null || oo.length <= 0) {
		}		
		else {
			for(Object o: oo) {
				CheckPoint p = (CheckPoint)o;
				if(p.getLat().equals(lat) && p.getLon().equals(lon)) {
					return p;
				}
			}
		}

		CheckPoint p = new CheckPoint();
		p.setName(n1);
		p.setCode(n1+lat.toString()+lon.toString());
		p.setLat(lat);
		p.setLon(lon);
		p.setRadius(50);
		p = checkPointWSProxy.save(InitializedVariable.context, p);
		
		// The new point is saved before its geometry is built. If the projection fails, it keeps
		// no geometry and the exception is only printed.
		GeometryFactory f = new GeometryFactory();
		try { 
		/*
		 * проекция преобразуется в метры
		 */
		  CoordinateReferenceSystem sourceCRS = CRS.parseWKT(JosmMainApp.wkt4326);
		  CoordinateReferenceSystem targetCRS = CRS.parseWKT(JosmMainApp.wkt3395);
		  
		  
		  MathTransform math = CRS.findMathTransform(sourceCRS, targetCRS);
		  MathTransform math2 = CRS.findMathTransform(targetCRS, sourceCRS);
		  
		  // The position is built with x=lon and y=lat, and the ring points are read back in that
		  // same order into postgis Point(x, y).
		  DirectPosition lonLatPos = new GeneralDirectPosition(lon, lat);
		  DirectPosition projectedPos = math.transform(lonLatPos, null);
		  
		  com.vividsolutions.jts.geom.Point p1 = f.createPoint(new Coordinate(projectedPos.getCoordinate()[0], projectedPos.getCoordinate()[1]));
		  // The buffer distance is in the units of the target projection, so the circle is built
		  // around the projected point.
		  Geometry buffer = p1.buffer(p.getRadius()); 
		    
		  
		  List<org.postgis.Point> ll = new ArrayList<org.postgis.Point>();
		  // Only a Polygon buffer adds ring points to ll.
		  if(buffer instanceof Polygon) {
			  Polygon pol = (Polygon)buffer;
			  
			  // A JTS ring repeats its first coordinate at the end, so the loop skips it. The
			  // converted first point is then added again to close the ring exactly.
			  for(int i = 0; i < pol.getCoordinates().length - 1; i++) {
				  Coordinate c = pol.getCoordinates()[i];
				  DirectPosition cPos = new GeneralDirectPosition(c.x, c.y);
				  DirectPosition cLonLatPos = math2.transform(cPos, null);
				  org.postgis.Point pp = new org.postgis.Point(cLonLatPos.getCoordinate()[0], cLonLatPos.getCoordinate()[1]);
				  ll.add(pp);
			  }
			  ll.add(ll.get(0));
		  }
		  org.postgis.Polygon polygonGeom = new org.postgis.Polygon(new LinearRing[] { new LinearRing(ll.toArray(new org.postgis.Point[ll.size()])) });
		  
		  
		  
		  p.setGeom(polygonGeom.toString());
		  // A second save stores the polygon, and p takes the returned object.
		  p = checkPointWSProxy.save(InitializedVariable.context, p);
			
		}
		catch (Exception exc) {
			exc.printStackTrace();
		}
		
		return p;
	}
	
	
	CheckPointTypeWSProxy checkPointTypeWSProxy = (CheckPointTypeWSProxy)CurrentProxyFactory.getProxy(CheckPointType.class);

	Route2CheckPointLinkWSProxy checkPointLinkWSProxy = (Route2CheckPointLinkWSProxy)CurrentProxyFactory.getProxy(Route2CheckPointLinkExt.class, getKeyPage());
	
	// Finds the check-point types "начальная" and "конечная" by lower-cased description. If either
	// is missing, links get a null type. Skips the header row. Fields split on ";" are 0 route
	// name, 2 direction, 3 point index, 4 stop name, 5 longitude, 6 latitude, and a decimal comma
	// is accepted.
	public void RunImport2() {
		try {
			
			addLog2("Read file "+importFileName2);
			
			Object oo[] = checkPointTypeWSProxy.getList(InitializedVariable.context, new DirectoriesSearchCriteria()).getObjList();
			CheckPointType begin = null;
			CheckPointType end = null;

			for(Object o: oo) {
				if("начальная".equals(((CheckPointType)o).getDescription().toLowerCase())) {
					begin = (CheckPointType)o; 
				}
				else {
					if("конечная".equals(((CheckPointType)o).getDescription().toLowerCase())) {
						end = (CheckPointType)o;
					}
				}
			}	
			
			// Counts every data row read, including one that fails, so the failure message gives
			// that row's 1-based position.
			int count = 0;
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(importFileName2)));
				String s = reader.readLine();
				Route2CheckPointLinkExt link_old = null;
				while ((s = reader.readLine()) != null) {
					count++;
					String ss[] = s.split(";");
					Route r = getRoute(ss[0]);
					TransportStop stop = getStations(ss[4]);
					CheckPoint point = getCheckPoint(
							ss[4],
							ss[2], 
							Double.parseDouble(ss[6].replaceAll(",", ".")), 
							Double.parseDouble(ss[5].replaceAll(",", "."))
					);
					Route2CheckPointLinkExt link = new Route2CheckPointLinkExt();
					
					link.setRoute(r);
					link.setStop(stop);
					link.setPoint(point);
					// ">" maps to direction 0 and anything else to 1.
					link.setDirection(">".equals(ss[2]) ? 0 : 1);
					
					Integer num = Integer.parseInt(ss[3]);
					link.setPointIndex(num);
					
					// Example: point indexes 1,2,3,1,2. Both index-1 links get begin. When the
					// second 1 arrives, the index-3 link is saved again with end. After the loop,
					// the final index-2 link gets end. Middle links keep no type.
					if(num.equals(1)) {
						if(link_old != null) {
							link_old.setType(end);
							link_old = (Route2CheckPointLinkExt)checkPointLinkWSProxy.save(InitializedVariable.context, link_old);
						}
						link.setType(begin);
					}
						
					// Keeping the saved link lets the end marking update the stored record.
					link_old = (Route2CheckPointLinkExt)checkPointLinkWSProxy.save(InitializedVariable.context, link);
				}
				if(link_old != null) {
					link_old.setType(end);
					link_old = (Route2CheckPointLinkExt)checkPointLinkWSProxy.save(InitializedVariable.context, link_old);
				}
				addLog2("save "+count+" record");
			}
			catch(Exception e) {
				e.printStackTrace();
				addLog2("Import failed at record "+count+": "+e);
			}
			
			
		}
		catch(Exception e) {
			e.printStackTrace();
			addLog2("Import failed: "+e);
		}
	}
}
