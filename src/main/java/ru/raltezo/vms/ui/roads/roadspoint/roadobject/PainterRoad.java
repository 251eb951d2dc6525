/*
 * Paints a list of roads on a JXMapViewer. Only roads that have a polygon are drawn: the polygon
 * and the line in red, and the name at its first point below zoom 12. setRoad replaces the list
 * with one road, addRoad appends and clear empties it.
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
import org.postgis.Point;

import ru.raltezo.vms.ui.route.routegeom.NewRoutePainter;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class PainterRoad<T extends JXMapViewer> extends NewRoutePainter<JXMapViewer> {

    /**
     * Replaces any earlier roads, so only the given road is painted.
     */
    public void setRoad(RoadWAExt road) {
        listR.clear();
        listR.add(road);
    }
    List<RoadWAExt> listR = new ArrayList<RoadWAExt>();

    public List<RoadWAExt> getListR() {
        return listR;
    }

    public void addRoad(RoadWAExt w) {
        listR.add(w);
    }

    public void clear() {
        listR.clear();
    }

    public void doPaint(Graphics2D g, JXMapViewer map, int width, int height) {
        Rectangle viewportBounds = map.getViewportBounds();

        int zoom = map.getZoom();

        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);

        int tileSize = map.getTileFactory().getTileSize(zoom);

        Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize,
                sizeInTiles.height * tileSize);
        // The viewport X is wrapped into [0, world width] so geoToPixel results line up after
        // horizontal scrolling past the world edge. Example: world width 1024 and X -100 gives
        // 924.
        double vpx = viewportBounds.getX();

        while (vpx < 0) {
            vpx += sizeInPixels.getWidth();
        }
        while (vpx > sizeInPixels.getWidth()) {
            vpx -= sizeInPixels.getWidth();
        }
        Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());


        for (RoadWAExt road : listR) {
            // A road without a polygon is skipped completely, its line included.
            if (road.getCurrentPolygon() != null) {
                Color c = Color.RED;
                paintPolygon(road.getCurrentPolygon(), map, g, vp2, c, 150);

                paintLine(road.getCurrentLine(), g, map, vp2, null, c);

                if (map.getZoom() < 12) {
                    // The label goes at the first line point, or at the first polygon point when
                    // there is no line. The translate is undone after drawing so later painting
                    // keeps the original origin.
                    Point p = null;
                    if (road.getCurrentLine() != null) {
                        p = road.getCurrentLine().getPoint(0);

                    } else if (road.getCurrentPolygon() != null) {
                        p = road.getCurrentPolygon().getPoint(0);

                    }
                    if (p != null) {
                        Point2D point = map.getTileFactory().geoToPixel(new GeoPosition(p.getY(), p.getX()), map.getZoom());
                        int x = (int) (point.getX() - vp2.getX());
                        int y = (int) (point.getY() - vp2.getY());
                        g.translate(x, y);
                        g.setColor(Color.BLACK);
                        g.drawString(road.getName(), 0, 0);
                        g.translate(-x, -y);
                    }
                }

            }

        }

    }
}
