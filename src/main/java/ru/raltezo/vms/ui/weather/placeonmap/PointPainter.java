/*
 * Paints the chosen point of a MapValuePoint on a JXMapViewer as a red flag marker, plus a red
 * polygon when a radius is set. The point arrives through setValuePoint, because setValue ignores
 * its argument. doPaint converts the position to world pixels and tests it against two copies of
 * the viewport, one shifted by a world width. This way the point is also drawn where the map wraps
 * horizontally.
 */
package ru.raltezo.vms.ui.weather.placeonmap;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Polygon;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.RoutePainter;
import ru.raltezo.vms.ui.route.routegeom.RouteGeomBuilder;

public class PointPainter<T extends JXMapViewer> extends MapViewPainter<T>{
    
    private MapValuePoint valuePoint;

    @Override
    public void setValue(IMapValue mapValueWithTrack) {
    }

    @Override
    public void doPaint(Graphics2D g, T map, int width, int height) {

        Rectangle viewportBounds = map.getViewportBounds();
        int zoom = map.getZoom();
        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
        int tileSize = map.getTileFactory().getTileSize(zoom);
        Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);
        // Wraps the viewport x into the world width. For example, in a world 1024 pixels wide, x =
        // -100 becomes 924.
        double vpx = viewportBounds.getX();
        while (vpx < 0) {
            vpx += sizeInPixels.getWidth();
        }
        while (vpx > sizeInPixels.getWidth()) {
            vpx -= sizeInPixels.getWidth();
        }
        Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
        // The same viewport shifted one world width left, covering the part that continues past
        // the wrap.
        Rectangle2D vp3 = new Rectangle2D.Double(vpx-sizeInPixels.getWidth(), viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
        
        if(valuePoint==null || valuePoint.getLatlon()==null){
            return;
        }
        Point2D point = map.getTileFactory().geoToPixel(valuePoint.getLatlon(), map.getZoom());
        // Translating to the point's screen offset lets paintNode draw relative to the point. The
        // inverse translate then restores the graphics origin.
        if(vp2.contains(point)) {
            paintRad(valuePoint.getLatlon(), map, vp2, g);
            int x =(int) (point.getX()-vp2.getX());
            int y =(int) (point.getY()-vp2.getY());
            g.translate(x, y);
            paintNode(g,map);
            g.translate(-x, -y);
        }
        if(vp3.contains(point)){
            paintRad(valuePoint.getLatlon(), map, vp3, g);
            int x   =(int) (point.getX()-vp3.getX());
            int y =(int) (point.getY()-vp3.getY());
            g.translate(x, y);
            paintNode(g,map);
            g.translate(-x, -y);
        }
    }

    public MapValuePoint getValuePoint() {
        return valuePoint;
    }

    public void setValuePoint(MapValuePoint valuePoint) {
        this.valuePoint = valuePoint;
    }
    public void paintRad(GeoPosition gp, JXMapViewer map, Rectangle2D vp2, Graphics2D g){
        // Nothing is drawn when no radius is set.
        if(valuePoint.getRadius()!=null){
            Polygon p = RouteGeomBuilder.getDefaultPolygonStation(gp.getLatitude(), gp.getLongitude(), valuePoint.getRadius());
            RoutePainter.paintPolygon(p, map, g, vp2, Color.RED, 100);
        }

    }
   public boolean paintNode(Graphics2D g, JXMapViewer map) {
        // Flag shape whose pole ends at (0,0), on the point itself. The banner spans 15 to 25
        // pixels above it and extends left. The red fill is painted over the black outline, and
        // the method always returns false.
        java.awt.Polygon p = new java.awt.Polygon();
        p.addPoint(0, -15);
        p.addPoint(-15, -15);
        p.addPoint(-15, -25);
        p.addPoint(1, -25);
        p.addPoint(1, 0);
        g.setColor(Color.BLACK);
        g.drawPolygon(p);
        g.setColor(Color.RED);
        g.fillPolygon(p);
        return false;
   }
   
}
