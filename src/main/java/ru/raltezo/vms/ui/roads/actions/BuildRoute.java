/*
 * Route builder for a RoadWAExt. actionPerformed requires at least two waypoints and calls
 * buildRoute, which replaces the road's element list, line, corridor polygon and total length. For
 * each leg, the router's path points are inserted between the two waypoints, projected with math
 * for the corridor, and measured geodesically for the length. The legs are then joined into one
 * line and one corridor for the whole road.
 */
package ru.raltezo.vms.ui.roads.actions;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Polygon;

import java.util.ArrayList;
import java.util.List;

import org.geotools.geometry.GeneralDirectPosition;
import org.geotools.referencing.CRS;
import org.geotools.referencing.GeodeticCalculator;
import org.jxmapviewer.viewer.GeoPosition;
import org.opengis.referencing.operation.MathTransform;
import org.postgis.Geometry;
import org.postgis.MultiLineString;
import org.postgis.MultiPolygon;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.josm.JosmMainApp;
import ru.raltezo.vms.ui.police.operationalinformation.Routes;
import ru.raltezo.vms.ui.route.routegeom.RouteGeomBuilder;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteElementExt;

/**
 * Builds the road route along the roads between consecutive waypoints (type greater than 0): after
 * each waypoint but the last comes a type-0 segment row holding the length in km and the corridor
 * of width getReadWidth of the leg to the next waypoint. A leg the router cannot find is straight.
 */
public class BuildRoute extends BeanViewerAction<ViewerContext> {

    /**
     * math projects from wkt4326 to wkt3395, and math2 transforms back.
     */
    public static final String wkt4326 = JosmMainApp.wkt4326;
    public static final String wkt3395 = JosmMainApp.wkt3395;

    @Override
    public String getIcon() {
        return ResourceStrings.btBuildRoute;
    }

    @Override
    public String getHint() {
        return "Построить маршрут по дорогам";
    }

    @Override
    public void actionPerformed(Object message) {
        PanelContext par = getContext().getParentContext();
        par.getPanel().updateMainObject();
        RoadWAExt r = (RoadWAExt) par.getPanel().getObject();
        // Counts waypoints only; segment rows of type 0 or less are not counted.
        int n = 0;
        for (RouteElement e : r.getLists()) {
            if (e.getType() > 0) n++;
        }
        if (n < 2) {
            InitializedVariable.factory.runMessageEx(new WarningMessage("Необходимо задать на карте не менее двух точек прохождения"),
                    new BeanViewerAction[] { new MessageOKButton() });
            return;
        }
        buildRoute(r);
        par.getPanel().updateUI();
    }

    public void buildRoute(RoadWAExt roadWAExt) {
        List<RouteElement> stat = new ArrayList<>();
        for (RouteElement e : roadWAExt.getLists()) {
            // Only waypoints are kept, so segment rows from an earlier build are dropped and
            // rebuilt.
            if (e.getType() > 0) stat.add(e);
        }
        // A missing or zero width defaults to 20 before any corridor is built.
        if (roadWAExt.getReadWidth() == null || roadWAExt.getReadWidth() == 0) {
            roadWAExt.setReadWidth(20d);
        }
        GeometryFactory f = new GeometryFactory();
        GeodeticCalculator gc = new GeodeticCalculator();
        try {
            MathTransform math = CRS.findMathTransform(CRS.parseWKT(wkt4326), CRS.parseWKT(wkt3395));
            MathTransform math2 = CRS.findMathTransform(CRS.parseWKT(wkt3395), CRS.parseWKT(wkt4326));
            List<RouteElement> lists = new ArrayList<>();
            List<Coordinate> src = new ArrayList<>();
            List<Coordinate> all = new ArrayList<>();
            List<Polygon> legs = new ArrayList<>();
            double length = 0;
            // Example: waypoints A, B and C give lists A, the A–B segment, B, the B–C segment and
            // C, numbered 1 to 5 at the end.
            for (int i = 0; i < stat.size(); i++) {
                RouteElement a = stat.get(i);
                lists.add(a);
                if (i == stat.size() - 1) break;
                RouteElement b = stat.get(i + 1);
                List<Coordinate> leg = new ArrayList<>();
                // Coordinates use x for longitude and y for latitude throughout, which is the
                // order GeodeticCalculator takes.
                leg.add(new Coordinate(a.getLon(), a.getLat()));
                NavigationPoint[] path = Routes.caclPath(new GeoPosition(a.getLat(), a.getLon()), new GeoPosition(b.getLat(), b.getLon()));
                if (path != null) {
                    for (NavigationPoint p : path) leg.add(new Coordinate(p.getLon(), p.getLat()));
                }
                leg.add(new Coordinate(b.getLon(), b.getLat()));

                Coordinate[] proj = new Coordinate[leg.size()];
                double km = 0;
                for (int k = 0; k < leg.size(); k++) {
                    // Each point is projected for the corridor while consecutive unprojected
                    // points are measured. getOrthodromicDistance is in metres, hence the division
                    // by 1000.
                    double[] xy = math.transform(new GeneralDirectPosition(leg.get(k).x, leg.get(k).y), null).getCoordinate();
                    proj[k] = new Coordinate(xy[0], xy[1]);
                    if (k > 0) {
                        gc.setStartingGeographicPoint(leg.get(k - 1).x, leg.get(k - 1).y);
                        gc.setDestinationGeographicPoint(leg.get(k).x, leg.get(k).y);
                        km += gc.getOrthodromicDistance() / 1000d;
                    }
                }
                RouteElement e = new RouteElementExt();
                // The segment row takes its position from the leg's start waypoint.
                e.setLat(a.getLat());
                e.setLon(a.getLon());
                e.setType(0);
                e.setLength(km);
                // oo[0] is stored as the leg's area geometry and oo[1] is kept for the fallback
                // multipolygon. A null result leaves the row without an area.
                Object[] oo = RouteGeomBuilder.createPolygonByCoordinate3395(proj, f, math2, roadWAExt.getReadWidth());
                if (oo != null) {
                    e.setAreaGeom(oo[0].toString());
                    legs.add((Polygon) oo[1]);
                }
                lists.add(e);
                length += km;
                // the end point of a leg is the start point of the next one
                src.addAll(src.isEmpty() ? leg : leg.subList(1, leg.size()));
                // all receives the same merge for projected points, so the whole corridor comes
                // from one continuous line.
                for (int k = all.isEmpty() ? 0 : 1; k < proj.length; k++) all.add(proj[k]);
            }

            roadWAExt.setCurrentLine(new MultiLineString(new org.postgis.LineString[] {
                    new org.postgis.LineString(f.createLineString(src.toArray(new Coordinate[0])).toString()) }));
            // The whole-road corridor is built from all the projected points. If that yields
            // nothing, the separate leg corridors are combined into a MultiPolygon instead.
            Object[] oo = RouteGeomBuilder.createPolygonByCoordinate3395(all.toArray(new Coordinate[0]), f, math2, roadWAExt.getReadWidth());
            if (oo != null) {
                roadWAExt.setCurrentPolygon((Geometry) oo[0]);
            } else {
                roadWAExt.setCurrentPolygon(new MultiPolygon(f.createMultiPolygon(legs.toArray(new Polygon[0])).toString()));
            }
            // Numbers run from 1 in list order, counting waypoints and segments together.
            for (int i = 0; i < lists.size(); i++) {
                lists.get(i).setNum(i + 1);
            }
            // The element list and length are assigned last, so an exception before this point
            // leaves them unchanged. The line set above may already have been replaced by then.
            roadWAExt.setLists(lists);
            roadWAExt.setLength(length);
        } catch (Exception e) {
            // as in BuildRoute2: on failure the road keeps its list and length
            e.printStackTrace();
        }
    }
}
