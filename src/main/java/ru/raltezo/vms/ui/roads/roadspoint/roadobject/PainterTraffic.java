/*
 * Turns a geometry text string into a PostGIS object and paints it in one shared colour. Polygons
 * go through paintPolygon, lines through paintLine with the viewport and a copy shifted one world
 * width left, and points as a circle with a white bar. setObject replaces the list and addObject
 * appends to it. A string that fails to parse is silently dropped.
 */
package ru.raltezo.vms.ui.roads.roadspoint.roadobject;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.LineString;
import org.postgis.Point;
import org.postgis.Polygon;

import ru.raltezo.vms.ui.route.routegeom.NewRoutePainter;

public class PainterTraffic<T extends JXMapViewer> extends NewRoutePainter<JXMapViewer> {

    /**
     * Last string given to setObject, kept even when parsing failed.
     */
    String object;

    public String getObject() {
        return object;
    }

    List<Geometry> listP = new ArrayList<Geometry>();


    Color color = Color.BLUE;

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    /**
     * Any text containing "POLYGON" in any case, "MULTIPOLYGON" included, goes to the Polygon
     * parser; text containing "LINESTRING" goes to LineString, and anything else to Point. A parse
     * error or a null string is swallowed, which leaves the list empty.
     */
    public void setObject(String object) {
        this.object = object;
        listP.clear();
        try {
            if (object.toUpperCase().contains("POLYGON")) {
                Polygon p = new Polygon(object);
                listP.add(p);
            } else if (object.toUpperCase().contains("LINESTRING")) {
                LineString p = new LineString(object);
                listP.add(p);
            } else {
                Point p = new Point(object);
                listP.add(p);
            }

        } catch (Exception e) {
        }
    }

    public void clear() {
        listP.clear();
    }

    /**
     * Same parsing as setObject, but keeps existing geometries and leaves object unchanged.
     */
    public void addObject(String object) {

        try {
            if (object.toUpperCase().contains("POLYGON")) {
                Polygon p = new Polygon(object);
                listP.add(p);
            } else if (object.toUpperCase().contains("LINESTRING")) {
                LineString p = new LineString(object);
                listP.add(p);
            } else {
                Point p = new Point(object);
                listP.add(p);
            }

        } catch (Exception e) {
        }
    }

    public void doPaint(Graphics2D g, JXMapViewer map, int width, int height) {
        Rectangle viewportBounds = map.getViewportBounds();

        int zoom = map.getZoom();

        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);

        int tileSize = map.getTileFactory().getTileSize(zoom);

        Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize,
                sizeInTiles.height * tileSize);
        // Wraps the viewport X into the world width, as PainterRoad does.
        double vpx = viewportBounds.getX();

        while (vpx < 0) {
            vpx += sizeInPixels.getWidth();
        }
        while (vpx > sizeInPixels.getWidth()) {
            vpx -= sizeInPixels.getWidth();
        }
        Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
        // Viewport shifted one world width left, given to paintLine as a second viewport. Example:
        // width 1024 and vpx 900 gives X -124.
        Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());

        for (Geometry p : listP) {
            if (p instanceof Polygon) {

                paintPolygon(p, map, g, vp2, color, 50);
            } else if (p instanceof LineString) {

                paintLine(p, g, map, vp2, vp3, color);
            } else {
                Point pp = (Point) p;

                Point2D point = map.getTileFactory().geoToPixel(new GeoPosition(pp.y, pp.x), map.getZoom());
                // A point is drawn only when its pixel lies inside the wrapped viewport.
                if (vp2.contains(point)) {
                    // Shift to the point's position in the viewport
                    int x = (int) (point.getX() - vp2.getX());
                    int y = (int) (point.getY() - vp2.getY());
                    g.translate(x, y);
                    paintNode(g, map, zoom);
                    g.translate(-x, -y);


                }
            }
        }
    }

    /**
     * Draws around the origin, so the caller must translate to the point first. The value named
     * radius is the oval's full width and height: zoom 2 gives 19, with the oval at -9 and the bar
     * at (-5, -1), size 11 by 3. From zoom 9 up the size is zero or negative and nothing is drawn.
     * Always returns false.
     */
    public boolean paintNode(Graphics2D g, JXMapViewer map, int zoom) {
        int radius = 25 - zoom * 3;

        // Draw the filled icon
        g.setColor(color);
        g.fillOval(-radius / 2, -radius / 2, radius, radius);
        g.setColor(Color.WHITE);
        g.fillRect((int) (-radius * 0.3), (int) (-radius * 0.1), (int) (radius * 0.6),
                (int) (radius * 0.2));

        return false;

    }
}
