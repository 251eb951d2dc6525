/*
 * Draws a road's editing state on a JXMapViewer map from the RoadWAExt given through setRoadWAExt:
 * a red current polygon, markers for route elements, the current PostGIS line, and a blue
 * highlight on the selected segment. doPaint first maps the viewport into world pixel space, then
 * hands each shape to drawing helpers inherited from NewRoutePainter. The current line is parsed
 * from PostGIS text into a JTS multi-line once and then read from a static cache shared by all
 * painters. When no RoadWAExt is set, nothing is drawn.
 */
package ru.raltezo.vms.ui.roads;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.MultiLineString;

import ru.raltezo.vms.ui.route.routegeom.NewRoutePainter;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class NewRoadPainter<T extends JXMapViewer> extends NewRoutePainter<JXMapViewer> {
    /**
     * One shared factory builds every JTS line this painter creates, both the cached paths and the
     * selected segment.
     */
    private static final GeometryFactory gf = new GeometryFactory();
    private RoadWAExt roadWAExt;

    /**
     * Дополнительная информация о дороге
     */
    public RoadWAExt getRoadWAExt() {
        return roadWAExt;
    }

    /**
     * Оределить дополнительную информацию о дороге
     */
    public void setRoadWAExt(RoadWAExt roadWAExt) {
        this.roadWAExt = roadWAExt;
    }

    private static Logger logger = Logger.getLogger(NewRoadPainter.class);

    /**
     * This reader is shared by all instances and is used on the paint path to turn PostGIS text
     * into JTS geometry.
     */
    private static WKTReader wkt = new WKTReader();
    /**
     * Static, so it is shared by every painter instance; keyed by the PostGIS line itself and
     * never cleared.
     */
    private static Map<MultiLineString, Geometry> path_cache = new HashMap<>();

    @Override
    public void doPaint(Graphics2D g, JXMapViewer map, int width, int height) {
        Rectangle viewportBounds = map.getViewportBounds();
        int zoom = map.getZoom();
        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
        int tileSize = map.getTileFactory().getTileSize(zoom);
        Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);
        double vpx;
        // Normalises the viewport x into the range from 0 to one world width so the drawing code
        // can work in a single copy of the world; for a world 1024 pixels wide, an x of -300
        // becomes 724 and an x of 2100 becomes 52.
        for (vpx = viewportBounds.getX(); vpx < 0.0D; vpx += sizeInPixels.getWidth()) {
        }
        while (vpx > sizeInPixels.getWidth()) {
            vpx -= sizeInPixels.getWidth();
        }
        Rectangle2D vpMain = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
        // A second rectangle one world width to the left lets shapes be drawn again where the view
        // wraps past the map edge; with the numbers above, a vpx of 724 gives a shifted x of -300.
        Rectangle2D vpShifted = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());

        // The polygon is drawn only against the main viewport, not the shifted one.
        if (getRoadWAExt() != null && getRoadWAExt().getCurrentPolygon() != null) {
            paintPolygon(getRoadWAExt().getCurrentPolygon(), map, g, vpMain, Color.RED, 50);
        }

        if (getRoadWAExt() != null) {
            RouteElement select = getRoadWAExt().getSelect();
            java.util.List<RouteElement> lists = getRoadWAExt().getLists();
            if (getRoadWAExt().getLists() != null && getRoadWAExt().getLists().size() > 0)
                for (int i = 0; i < lists.size(); i++) {
                    // Only elements with a positive type get a marker; the others are left to the
                    // line drawing below.
                    if (lists.get(i).getType().intValue() > 0) {
                        org.jxmapviewer.viewer.GeoPosition gp = new org.jxmapviewer.viewer.GeoPosition(lists.get(i).getLat().doubleValue(), lists.get(i).getLon().doubleValue());
                        Point2D point = map.getTileFactory().geoToPixel(gp, map.getZoom());
                        // An element is drawn as selected when its num equals the num of the
                        // selected element.
                        boolean sel = (select != null && select.getNum().equals(lists.get(i).getNum()));
                        paintPoint(g, map, vpMain, vpShifted, point, lists.get(i), sel);
                    }
                }
            if (roadWAExt.getCurrentLine() != null) {
                Geometry geom;
                MultiLineString line = roadWAExt.getCurrentLine();
                try {
                    // Only the first paint of a given line parses it; later paints reuse the JTS
                    // geometry stored under that line.
                    if (!path_cache.containsKey(line)) {

                        // The WKT text is the geometry type name followed by its value text, and
                        // each member line of the result is rebuilt below.
                        Geometry path = wkt.read(line.getTypeString() + line.getValue());
                        LineString[] lines = new LineString[path.getNumGeometries()];
                        for (int h = 0; h < path.getNumGeometries(); h++) {
                            Coordinate[] coords = path.getGeometryN(h).getCoordinates();
                            Coordinate[] squareCoords = new Coordinate[coords.length];
                            for (int i = 0; i < coords.length; i++) {

                                // Only x and y are copied, so the cached lines are two-dimensional
                                // whatever the source carried.
                                squareCoords[i] = new Coordinate(coords[i].x, coords[i].y);
                            }
                            lines[h] = gf.createLineString(squareCoords);
                        }
                        com.vividsolutions.jts.geom.MultiLineString multiLine = gf.createMultiLineString(lines);

                        path_cache.put(line, multiLine);

                        geom = multiLine;
                    } else {
                        geom = path_cache.get(line);
                    }
                    paint(geom, map, g, vpMain, vpShifted, c.darker(), true);
                    // The selected segment runs from the matching element to the next one in the
                    // list. The loop stops one short of the end so that i + 1 is always a valid
                    // index. It skips index 0, matches only elements of type 0, and stops at the
                    // first match.
                    if (select != null)
                        for (int i = 0; i < lists.size() - 1; i++) {
                            if (select.getNum().equals(lists.get(i).getNum()) && i != 0 && lists.get(i).getType().intValue() == 0) {
                                // Longitude is placed in x and latitude in y here, the same
                                // order as used for the cached path.
                                Coordinate[] coords = {new Coordinate(lists.get(i).getLon().doubleValue(), lists.get(i).getLat().doubleValue()), new Coordinate(lists.get(i + 1).getLon().doubleValue(), lists.get(i + 1).getLat().doubleValue())};
                                LineString selected = gf.createLineString(coords);
                                paint(selected, map, g, vpMain, vpShifted, Color.BLUE.darker(), true);
                                break;
                            }
                        }
                } catch (ParseException e) {
                    // A parse failure skips the line and the selected segment, while the polygon
                    // and markers already drawn stay on the map.
                    logger.error("Error while translate geometry from postgis to geotools", e);
                }
            }
        }
    }

}
