/*
 * Rebuilds a route from an existing element list: stops go as waypoints to
 * LoaderFromInternet.getRouteWithPoints, CreateGeomRoute turns the returned points into type-0
 * elements and geometry, and the original stops are then slotted back next to their nearest
 * generated point. createRoute reads and then replaces the lists field, so an instance suits one
 * call; the result is packed into RouteWithElements with WKT strings, the corridor width and
 * renumbered elements.
 */
package ru.raltezo.vms.ui.route.routegeom;

import java.util.ArrayList;
import java.util.List;

import org.postgis.Geometry;
import org.postgis.MultiLineString;

import ru.raltezo.vms.ui.tracks.json.LoaderFromInternet;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.RouteNavigationParam;
import ru.branerix.ws.objects.vms.entities.RouteElement;

public class CreateRouteOnPoints {
	
	InvocationContext context;
	
	List <RouteElement> lists = null;
	
	Double speed = 0d;
	
	Double width = 0d;

    Integer	defaultRadius = 50;

    
    Geometry currentPolygon = null;
    MultiLineString currentLine = null;

	/**
	 * This form fixes speed at 40 and width at 20.
	 */
	public CreateRouteOnPoints(InvocationContext context, 
			List <RouteElement> lists){
		this.context = context;
		this.lists = lists;
		
		speed = 40.0;
		width = 20.0;
	}
	
	public CreateRouteOnPoints(InvocationContext context, 
			List <RouteElement> lists, Double speed, Double width){
		this.context = context;
		this.lists = lists;
		this.speed = speed;
		this.width = width;
	}

	/**
	 * Requires lists to be non-null and non-empty: its first and last entries become the request's
	 * from and to whatever their type.
	 */
	public RouteWithElements createRoute() {
		
		
		List <NavigationPoint> list = new ArrayList <NavigationPoint>();
		List <RouteElement> listStat = new ArrayList <RouteElement>();
				
		if (lists != null) {
			for (RouteElement r: lists) {
				// Type 0, 5 and 6 are left out; any other positive type is both a waypoint and a
				// stop to reinsert.
				if (r.getType() > 0 && r.getType() != 5 && r.getType() != 6) {
					NavigationPoint p = new NavigationPoint();
					p.setLat(r.getLat());
					p.setLon(r.getLon());
					list.add(p);
					listStat.add(r);
				}
			}
		}
		NavigationPoint from = new NavigationPoint();
		from.setLat(lists.get(0).getLat());
		from.setLon(lists.get(0).getLon());
		
		NavigationPoint to = new NavigationPoint();
		to.setLat(lists.get(lists.size()-1).getLat());
		to.setLon(lists.get(lists.size()-1).getLon());
		
		RouteElement beginS = lists.get(0);
		RouteElement endS = lists.get(lists.size()-1);
 
		RouteNavigationParam param = new RouteNavigationParam();
		
		param.setFrom(from);
		param.setTo(to);
		param.setLimitRange(null);
		param.setFintessID(1L);
		
  		NavigationPoint[] points = LoaderFromInternet.getRouteWithPoints(
  				context,
  				param, 
  				LoaderFromInternet.MapQuest_API_KEY,
  				list.toArray(new NavigationPoint[0]));
  		
        CreateGeomRoute createGeomRoute =
                    new CreateGeomRoute();
        createGeomRoute.setSpeed(speed);
        createGeomRoute.setWidthRoute(width);
        createGeomRoute.create(points);
        
        lists = createGeomRoute.getLists();
        currentLine = createGeomRoute.getCurrentLine();
        currentPolygon = createGeomRoute.getCurrentPolygon();
        // Read back because CreateGeomRoute turns a null or zero width into 20.
        width = createGeomRoute.getWidthRoute();
        speed = createGeomRoute.getSpeed();
        
        //Вставка станций
        for (RouteElement e: listStat) {
        	// Finds the nearest type-0 element by plain Euclidean distance in degrees and inserts
        	// the stop at that index, before it: nearest at index 3 puts the stop at 3 and shifts
        	// the point to 4. Inserted stops are never type 0, so they are never candidates; at
        	// least one type-0 element is required, since k = -1 makes add throw
        	// IndexOutOfBoundsException.
        	double d = Double.MAX_VALUE;
        	int k = -1;
        	for (int i = 0; i < lists.size(); i++) {
        		
        		if (lists.get(i).getType() == 0) {
        			double dd = Math.sqrt(
	        				Math.pow(lists.get(i).getLon()-e.getLon(), 2)+
	        				Math.pow(lists.get(i).getLat()-e.getLat(), 2));
        			if (dd < d) {
        				k = i;
        				d = dd;
        			}
        		}
        	}
        	lists.add(k, e);
        	// Only type-1 stops lacking an area get a default station polygon of radius 50.
        	if (e.getType() == 1 && e.getAreaGeom() == null) {
		        e.setAreaGeom(
		        		RouteGeomBuilder.getDefaultPolygonStation(
		        				e, defaultRadius).toString());
        	}
        	
        }
        // The first and last source elements are added at the ends unless they were
        // inserted above.
        if (!lists.contains(beginS))
        	lists.add(0, beginS);
        if (!lists.contains(endS))
        	lists.add(endS);
        // Numbers are 1-based and assigned after all insertions, so they follow the final order.
        for (int i = 0; i < lists.size(); i++)
        	lists.get(i).setNum(i+1);
        
        RouteWithElements r = new RouteWithElements();
        r.setAreaRouteGeom(null);
        if (currentPolygon != null)
        	r.setAreaRouteGeom(currentPolygon.toString());
        r.setRouteGeom(null);
        if (currentLine != null)
        	 r.setRouteGeom(currentLine.toString());
        r.setWidthRoute(width);
        if (r.getWidthRoute() == null || r.getWidthRoute() == 0.0)	
    		r.setWidthRoute(20.0);
        r.setElements(lists);
        
        return r;
	}

	/**
	 * A non-static inner class, so instances need an enclosing CreateRouteOnPoints; geometries are
	 * held as WKT text.
	 */
	public class RouteWithElements {
		private String routeGeom;
		private String areaRouteGeom;
		private Double widthRoute;
		private List <RouteElement> elements;
		
		public String getRouteGeom() {
			return routeGeom;
		}
		public void setRouteGeom(String routeGeom) {
			this.routeGeom = routeGeom;
		}
		public String getAreaRouteGeom() {
			return areaRouteGeom;
		}
		public void setAreaRouteGeom(String areaRouteGeom) {
			this.areaRouteGeom = areaRouteGeom;
		}
		public Double getWidthRoute() {
			return widthRoute;
		}
		public void setWidthRoute(Double widthRoute) {
			this.widthRoute = widthRoute;
		}
		public List<RouteElement> getElements() {
			return elements;
		}
		public void setElements(List<RouteElement> elements) {
			this.elements = elements;
		}
	}



}
