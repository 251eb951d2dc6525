/*
 * Turns an ordered array of navigation points into route elements plus route geometry. create
 * projects each point with a transform parsed from GeoUtils.wkt4326 to GeoUtils.wkt3395, gives
 * each element but the last a length, a travel time and a segment polygon, then stores the path as
 * a WGS84 MultiLineString and a buffered corridor polygon. Results sit in lists, currentLine and
 * currentPolygon for the getters, and width and speed must be set before create runs;
 * createPolygon builds a single corridor from an existing multi-line WKT string.
 */
package ru.raltezo.vms.ui.route.routegeom;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.io.WKTWriter;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.geotools.geometry.GeneralDirectPosition;
import org.geotools.geometry.jts.JTS;
import org.geotools.referencing.CRS;
import org.geotools.referencing.crs.DefaultGeographicCRS;
import org.opengis.geometry.DirectPosition;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;
import org.postgis.Geometry;
import org.postgis.MultiLineString;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.geo.GeoUtils;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.ext.RouteElementExt;

public class CreateGeomRoute {

    /**
     * Static transforms between WGS84 and EPSG:3857, built once with the lenient flag set to true;
     * if decoding fails the error is only printed and both stay null.
     */
    private static MathTransform polar2flat;
    private static MathTransform flat2polar;
    private static WKTWriter wkt = new WKTWriter();

    static {
        try {
            polar2flat = CRS.findMathTransform(
                DefaultGeographicCRS.WGS84,
                CRS.decode("EPSG:3857"),
                true
                );
            flat2polar = CRS.findMathTransform(
            		  CRS.decode("EPSG:3857"),
                DefaultGeographicCRS.WGS84,
                true
                );

        }
        catch (FactoryException e) {
            e.printStackTrace();
        }
        // Assigned here although the field is declared further down: static initialisers run in
        // text order and the declaration has no initialiser, so this value is kept, whereas adding
        // "= null" to the declaration would wipe it.
        logger = Logger.getLogger(CreateGeomRoute.class);

    }

    List<RouteElement> lists = null;
    /**
     * Width in projected units; create and createPolygon replace null or 0 with 20, while a
     * negative width skips every polygon step.
     */
    Double widthRoute = 20d;
    Double speed = 0.0;
    Geometry currentPolygon = null;
    MultiLineString currentLine = null;
    
    private static Logger logger;

    public List<RouteElement> getLists() {
        return lists;
    }

    public Double getWidthRoute() {
        return widthRoute;
    }

    public void setWidthRoute(Double widthRoute) {
        this.widthRoute = widthRoute;
    }

    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }
    
    public Geometry getCurrentPolygon() {
		return currentPolygon;
	}
	public MultiLineString getCurrentLine() {
		return currentLine;
	}

	/**
	 * Rebuilds lists on each call but assigns currentLine and currentPolygon only after the loop,
	 * so for null or empty points, or an early caught exception, values from an earlier call
	 * remain.
	 */
	public void create(NavigationPoint[] points) {

        long b = System.currentTimeMillis();
        lists = new ArrayList<RouteElement>();
        GeometryFactory f = new GeometryFactory();
        try {

            final CoordinateReferenceSystem sourceCRS = CRS.parseWKT(GeoUtils.wkt4326);
            final CoordinateReferenceSystem targetCRS = CRS.parseWKT(GeoUtils.wkt3395);
            final MathTransform math = CRS.findMathTransform(sourceCRS, targetCRS);
            final MathTransform math2 = CRS.findMathTransform(targetCRS, sourceCRS);
            // Shadows the field; a null field speed becomes 0, which skips the time calculation
            // for every element.
            double speed = 0;
            if (getSpeed() != null)
            			speed = getSpeed();
            if (lists.size() > 0)
            	lists.get(lists.size()-1).setLength(0d);
            if (getWidthRoute() == null || getWidthRoute() == 0.0)	
            	widthRoute = 20.0;
            if (points != null && points.length > 0) {
                NavigationPoint p0 = points[0];
                RouteElement e0 = new RouteElementExt();
                e0.setLat (p0.getLat());
                e0.setLon(p0.getLon());
                e0.setType(0);
                e0.setSpeed(speed);
                lists.add(e0);
                DirectPosition pt1 = new GeneralDirectPosition(p0.getLon(), p0.getLat());
                DirectPosition pt2 = math.transform(pt1, null);
                Coordinate c = new Coordinate(pt2.getCoordinate()[0], pt2.getCoordinate()[1]);
                Point p_old = f.createPoint(c);
                Coordinate c_old = c;
                // cc holds projected coordinates and src the raw lon/lat ones; only src feeds the
                // route line.
                Coordinate[] cc = new Coordinate[points.length];
                Coordinate[] src = new Coordinate[points.length];
                cc[0] = c;
                c = new Coordinate(p0.getLon(), p0.getLat());
                src[0] = c;
                List<Polygon> listsP = new ArrayList<Polygon>();
                
                for (int i = 1; i < points.length; i++) {
                    NavigationPoint p = points[i];
                    RouteElement e = new RouteElementExt();
                    e.setLat (p.getLat());
                    e.setLon(p.getLon());
                    e.setType(0);
                    e.setSpeed(speed);
                    c = new Coordinate(e.getLon(), e.getLat());
                    src[i] = c;

                    pt1 = new GeneralDirectPosition(p.getLon(), p.getLat());
                    pt2 = math.transform(pt1, null);
                    c = new Coordinate(pt2.getCoordinate()[0], pt2.getCoordinate()[1]);
                    cc[i] = c;
                    Point pp = f.createPoint(c);
                    // The length goes onto the previous element, so the last element never gets
                    // one; the projected distance is divided by 1000 and then by 2, e.g. 4000
                    // units apart gives 4000 / 1000 / 2 = 2.0.
                    lists.get(i-1).setLength(p_old.distance(pp)/1000/2d);

                    // Each segment polygon comes from the previous and current projected
                    // coordinates; oo[0] is a PostGIS polygon whose text becomes the previous
                    // element's area geometry, and oo[1] is a JTS polygon kept in listsP.
                    if (getWidthRoute() != null && getWidthRoute() > 0.0) {
                        Object[] oo = RouteGeomBuilder.createPolygonByCoordinate3395(
                            new Coordinate[] {c_old, c}, f, math2, getWidthRoute());
                        org.postgis.Polygon p2 = (org.postgis.Polygon)oo[0];
                        lists.get(i-1).setAreaGeom(p2.toString());
                        listsP.add((Polygon)oo[1]);

                    }
                    // Length over speed gives hours, converted to milliseconds: 2.0 at speed 40 is
                    // 0.05 h = 180000 ms; speed 0 leaves the time unset.
                    if (lists.get(i-1).getSpeed() > 0) {
                        double time = lists.get(i-1).getLength()/lists.get(i-1).getSpeed();
                        Double d = time*60.0*60.0*1000.0;
                        lists.get(i-1).setTime(d.longValue());
                    }
                    lists.add(e);
                    p_old = pp;
                    c_old = c;
                }
                // The line uses the untransformed lon/lat coordinates, hence SRID 4326.
                LineString s = f.createLineString(src);
                currentLine = new MultiLineString(new org.postgis.LineString[] {new org.postgis.LineString(s.toString())});
                currentLine.setSrid(4326);
                currentPolygon = null;
                if (getWidthRoute() != null && getWidthRoute() > 0.0) {
	                // The corridor is made by moving the line into EPSG:3857, buffering it there
	                // by the width and moving the result back to WGS84 before writing WKT.
	                org.postgis.Polygon p = new org.postgis.Polygon(wkt.write(
	                		JTS.transform(JTS.transform(s, polar2flat).buffer(getWidthRoute()), flat2polar)));
	                currentPolygon = p;
	                currentPolygon.setSrid(4326);
	                if (currentPolygon == null) {
	                    InitializedVariable.factory.runMessageEx(
	                        new WarningMessage(
	                        "Ошибка при построении полигона. Возможно проблема связаны с порядком прохождения точек"),
	                        new MessageOKButton());
	                }
	            }
            }
        }
        catch (Exception e) {
            // Any failure from transforms or geometry builders is only printed; elements created
            // so far stay in lists.
            e.printStackTrace();
        }
        logger.debug(String.format("Total time of route creating %d ms", System.currentTimeMillis()-b));

    }

    /**
     * Parses geom as a PostGIS multi-line, projects all its points and passes them together to
     * createPolygonByCoordinate3395, keeping oo[0] as currentPolygon and returning its text.
     * Returns null for a geometry without points, a negative width, a null builder result or any
     * caught exception.
     */
    public String createPolygon(String geom) {
        GeometryFactory f = new GeometryFactory();
        try {

            final CoordinateReferenceSystem sourceCRS = 
            	CRS.parseWKT(GeoUtils.wkt4326);
            final CoordinateReferenceSystem targetCRS = 
            	CRS.parseWKT(GeoUtils.wkt3395);
            final MathTransform math = CRS.findMathTransform(sourceCRS, targetCRS);
            final MathTransform math2 = CRS.findMathTransform(targetCRS, sourceCRS);
 
            if (getWidthRoute() == null || getWidthRoute() == 0.0)	
            	widthRoute = 20.0;
            
            MultiLineString p = new MultiLineString(geom);
            if (p.numPoints() > 0) {
            	
                Coordinate[] cc = new Coordinate[p.numPoints()];
                for (int i = 0; i < p.numPoints(); i++) {
                	org.postgis.Point p1 = p.getPoint(i);
                    DirectPosition pt1 = new GeneralDirectPosition(p1.getX(), p1.getY());
                    DirectPosition pt2 = math.transform(pt1, null);
                    Coordinate c = new Coordinate(pt2.getCoordinate()[0], pt2.getCoordinate()[1]);
                    cc[i] = c;
                }
                if (getWidthRoute() != null && getWidthRoute() > 0.0) {
                	Object[] oo = RouteGeomBuilder.createPolygonByCoordinate3395(
                			cc, f, math2, getWidthRoute());
                	if (oo != null) {
                        currentPolygon = (Geometry) oo[0];
	                    return currentPolygon.toString();
                	}
                	return null;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
}
