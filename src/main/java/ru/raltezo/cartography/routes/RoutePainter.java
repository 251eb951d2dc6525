/*
 * Draws a route on a map viewer whose x axis wraps around the world. doPaint folds the viewport
 * into one world width and builds a second window shifted one world width left. paintRoute then
 * walks consecutive route nodes and asks paintL to draw each edge in whichever window it crosses.
 * paintL returns a hit strip in world pixels, which paintRoute stores in lp by edge index so
 * include can map a click back to an edge. The route, end points, selection and color come from
 * the value given to setValue, which must be called before painting.
 */
package ru.raltezo.cartography.routes;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Iterator;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.cartography.mapviewer.MapValue;
import ru.raltezo.cartography.mapviewer.painter.MapViewPainter;
import ru.branerix.ws.objects.cartography.entities.Node;

/**
 * A painter that draws a route, its end points and the selected edge on a map viewer.
 */
public class RoutePainter<T extends JXMapViewer> extends MapViewPainter<T> {
    /**
     * Переопределяем для того чтобы при двойных границах крутить соответствующую
     */

    @Override
    public void doPaint(Graphics2D g, T map, int width, int height) {
        Rectangle viewportBounds = map.getViewportBounds();
        int zoom = map.getZoom();
        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
        int tileSize = map.getTileFactory().getTileSize(zoom);
        // World size in pixels at this zoom: a map of 4×4 tiles with 256-pixel tiles is 1024
        // pixels wide.
        Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);
        // Viewport x is wrapped into 0..world width. For example, -100 becomes 924 for a width of
        // 1024, and vp3 then starts at -100, so an edge seen across the left seam is still caught.
        double vpx = viewportBounds.getX();
        while (vpx < 0) vpx += sizeInPixels.getWidth();
        while (vpx > sizeInPixels.getWidth()) vpx -= sizeInPixels.getWidth();
        //окно на сам трек
        Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
        //окно на следующий трек
        Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());

        paintRoute(map, g, vp2, vp3);
    }

    /**
     * Проверяем попали ли в полигон, если да выдает циферку отрезкаы
     *
     * @param pClick
     * @return
     */
    public Integer include(Point2D pClick) {
        // Polygons are in world pixel coordinates, so pClick must be too, not relative to the
        // viewport. Entries are checked in HashMap order, so where strips overlap the index
        // returned is whichever comes first; null means no strip holds the point.
        if (lp != null) for (Iterator<Integer> iterator = lp.keySet().iterator(); iterator.hasNext(); ) {
            Integer next = iterator.next();
            Polygon p = lp.get(next);
            if (p != null && p.contains(pClick)) return next;//если есть такой полигон
        }
        return null;
    }

    //набор объектов
    HashMap<Integer, Polygon> lp = new HashMap<Integer, Polygon>();
    /**
     * Route data set by setValue; paintRoute dereferences it without a null check.
     */
    MapValueRoute value;

    /**
     * @param map
     * @param g
     * @param vp2
     * @param vp3
     */
    protected void paintRoute(T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3) {
        // Hit strips are rebuilt on every paint so they match the current zoom, and include sees
        // only those from the latest paint.
        lp.clear();
        if (value.getRoute() != null && value.getRoute().length > 0) {
            g.setColor(Color.RED);
            //рисуем ребра
            Node n = value.getRoute()[0].getNode();
            Point2D pointFrom = map.getTileFactory().geoToPixel(new GeoPosition(n.getLat(), n.getLon()), map.getZoom());
            for (int i = 1; i < value.getRoute().length; i++) {
                Node n1 = value.getRoute()[i].getNode();
                Point2D pointTo = map.getTileFactory().geoToPixel(new GeoPosition(n1.getLat(), n1.getLon()), map.getZoom());
                // Edge i-1 runs from node i-1 to node i, so it is selected when its start index
                // equals the selection. Only then is the arrow angle computed.
                boolean s = (value.getSelect() != null && i - 1 == value.getSelect().intValue());
                Double angle = null;
                if (s) angle = getAngle(n, n1);

                // Segments crossing neither window store a null polygon, which include()
                // skips.
                lp.put(i - 1, paintL(pointFrom, pointTo, map, g, vp2, vp3, s, angle));
                pointFrom = pointTo;
                n = n1;
            }
        }
        //рисуем точки

        g.setColor(Color.RED);

        // End markers are 8-pixel dots centered on the point by the -4 offset. They are drawn only
        // when they fall inside vp2, never through vp3.
        if (value.getP1() != null) {
            Point2D point = map.getTileFactory().geoToPixel(value.getP1(), map.getZoom());
            if (vp2.contains(point)) {
                g.fillOval((int) (point.getX() - vp2.getX()) - 4, (int) (point.getY() - vp2.getY()) - 4, 8, 8);
            }
        }
        if (value.getP2() != null) {
            Point2D point = map.getTileFactory().geoToPixel(value.getP2(), map.getZoom());
            if (vp2.contains(point)) {
                g.fillOval((int) (point.getX() - vp2.getX()) - 4, (int) (point.getY() - vp2.getY()) - 4, 8, 8);
            }
        }
        // The selected edge is drawn again after all the others, so its blue line and arrow lie on
        // top.
        if (value.getSelect() != null) {
            //рисуем выбраное ребро
            int kfrom = value.getSelect().intValue();//отрезок из
            int kto = kfrom;//от куда смотреть в конечную и вставлять стрелку в конечную

            // When the selection is the last node index there is no next node, so kto stays equal
            // to kfrom. The edge then has zero length, getAngle returns null and no arrow is
            // drawn.
            if (kfrom < value.getRoute().length - 1) {
                kto = kfrom + 1;
            }
            Node nf = value.getRoute()[kfrom].getNode();
            Node nt = value.getRoute()[kto].getNode();

            Point2D pointF = map.getTileFactory().geoToPixel(new GeoPosition(nf.getLat(), nf.getLon()), map.getZoom());
            Point2D pointT = map.getTileFactory().geoToPixel(new GeoPosition(nt.getLat(), nt.getLon()), map.getZoom());

            Double angle = getAngle(nf, nt);
            paintL(pointF, pointT, map, g, vp2, vp3, true, angle);

        }
    }

    /**
     * Вычисляет угол ребра
     *
     * @param prev
     * @param last
     * @return
     */
    public static Double getAngle(Node prev, Node last) {
        Double angle = null;
        // Length is measured in raw degrees of latitude and longitude. Below 1e-10 the nodes count
        // as coincident and null is returned.
        Double len = Math.sqrt((last.getLon() - prev.getLon()) * (last.getLon() - prev.getLon()) + (last.getLat() - prev.getLat()) * (last.getLat() - prev.getLat()));
        if (len > 0.0000000001) {
            angle = Math.asin((last.getLat() - prev.getLat()) / len);
            // The result is a clockwise bearing from north. Due north gives asin 90°, then 0, then
            // 360; due east gives 90, flipped to 270, then 90; due west gives 90, then 270; due
            // south gives 180.
            angle = 90.0 - 180.0 * angle / Math.PI;
            if (last.getLon() - prev.getLon() > 0) {
                angle = 360.0 - angle;
            }
            angle = 360.0 - angle;
        }
        return angle;
    }

    /**
     * кидаем стрелку с поворотом на x,y
     *
     * @param g
     * @param x
     * @param y
     * @param angle
     */
    protected void paintS(Graphics2D g, int x, int y, Double angle) {
        if (angle != null) {
            // The graphics are moved to the point and turned by angle+180 degrees, so the tip at
            // local (0,8) points along the travel direction, 8 pixels past the point. For north
            // (360) the 540-degree turn sends it to (0,-8), up the screen.
            g.translate(x, y);
            g.rotate(Math.toRadians(angle.doubleValue() + 180));
            Polygon p = new Polygon();
            p.addPoint(0, 8);
            p.addPoint(-3, 0);
            p.addPoint(0, 2);
            p.addPoint(3, 0);
            p.addPoint(0, 8);
            g.drawPolygon(p);
            g.fillPolygon(p);
            // Rotation and translation are undone in reverse order, so later drawing on g uses the
            // original transform.
            g.rotate(-Math.toRadians(angle.doubleValue() + 180));
            g.translate(-x, -y);
        }
    }

    /**
     * рисуем ребро
     *
     * @param pointFrom
     * @param point
     * @param map
     * @param g
     * @param vp2
     * @param vp3
     * @param select
     * @return полигон вокруг ребра для выбора по клику
     */
    protected Polygon paintL(Point2D pointFrom, Point2D point, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3, boolean select, Double angle) {
        //если один на экране
        if (vp2.intersectsLine(pointFrom.getX(), pointFrom.getY(), point.getX(), point.getY())) {
            // An edge is drawn only if some part of it lies inside a window; vp2
            // wins over vp3.
            if (select) {
                g.setColor(Color.BLUE);
            } else {
                g.setColor(value.getColor());
            }
            // Drawing coordinates are world pixels minus the window origin. The arrow goes at
            // point, the destination end of the edge.
            g.drawLine((int) (point.getX() - vp2.getX()), (int) (point.getY() - vp2.getY()), (int) (pointFrom.getX() - vp2.getX()), (int) (pointFrom.getY() - vp2.getY()));
            if (select) {
                paintS(g, (int) (point.getX() - vp2.getX()), (int) (point.getY() - vp2.getY()), angle);
            }
            // The hit strip stays in world pixels. Each end is offset 5 pixels each way along the
            // (1,-1) diagonal, which gives a band 10 pixels tall for a horizontal edge and 10
            // pixels wide for a vertical one.
            Polygon p1 = new Polygon();
            p1.addPoint((int) (point.getX() - 5), (int) (point.getY() + 5));
            p1.addPoint((int) (point.getX() + 5), (int) (point.getY() - 5));
            p1.addPoint((int) (pointFrom.getX() + 5), (int) (pointFrom.getY() - 5));
            p1.addPoint((int) (pointFrom.getX() - 5), (int) (pointFrom.getY() + 5));
            return p1;
        } else if (vp3.intersectsLine(pointFrom.getX(), pointFrom.getY(), point.getX(), point.getY())) {
            if (select) {
                g.setColor(Color.BLUE);
            } else {
                g.setColor(value.getColor());
            }
            // Same drawing as above but relative to vp3, for edges seen only across the wrap seam.
            g.drawLine((int) (point.getX() - vp3.getX()), (int) (point.getY() - vp3.getY()), (int) (pointFrom.getX() - vp3.getX()), (int) (pointFrom.getY() - vp3.getY()));
            if (select) {
                paintS(g, (int) (point.getX() - vp3.getX()), (int) (point.getY() - vp3.getY()), angle);
            }
            Polygon p1 = new Polygon();
            p1.addPoint((int) (point.getX() - 5), (int) (point.getY() + 5));
            p1.addPoint((int) (point.getX() + 5), (int) (point.getY() - 5));
            p1.addPoint((int) (pointFrom.getX() + 5), (int) (pointFrom.getY() - 5));
            p1.addPoint((int) (pointFrom.getX() - 5), (int) (pointFrom.getY() + 5));
            return p1;
        }
        return null;
    }


    @Override
    public void setValue(MapValue mapValueWithTrack) {
        // The cast throws ClassCastException for any MapValue that is not a MapValueRoute.
        value = (MapValueRoute) mapValueWithTrack;
    }
}
