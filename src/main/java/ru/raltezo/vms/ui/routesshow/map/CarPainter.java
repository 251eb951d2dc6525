/*
 * Draws the vehicles of every selected route on a JXMapViewer map and hit-tests clicks against
 * them. doPaint wraps the viewport, then paintCars projects each car to pixels. paintS draws each
 * car as a dot or as an arrow turned by its azimuth, and paint adds a hint box for cars flagged
 * selected. Colour follows the car's direction index compared with half the route's coordinate
 * count. Routes come from the MapValueRoute given to setValue, and nothing is drawn or hit before
 * it is set.
 */
package ru.raltezo.vms.ui.routesshow.map;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.NodePainterData;
import ru.raltezo.vms.ui.routesshow.Car;
import ru.raltezo.vms.ui.routesshow.Route;

@SuppressWarnings("unchecked")
public class CarPainter<T extends JXMapViewer> extends MapViewPainter<T> {

    /**
     * Passed by doPaint into paintCars; the car fill colours themselves are chosen per car from
     * the direction.
     */
    protected static Color c = Color.GREEN;

    public static Stroke stStroke = new BasicStroke(1, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);

    /**
     * Returns the first route and car, in list order, whose projected pixel lies strictly less
     * than 7 pixels from the click on both axes, or null when none does or no value is set.
     */
    public Object[] include(Point2D pClick, T map) {
        if (value == null || value.getSelectList() == null) return null;
        for (Route r : value.getSelectList()) {
            if (r.getCars() == null) continue;
            for (Car p : r.getCars()) {
                GeoPosition point1 = new GeoPosition(p.getLat(), p.getLon());
                java.awt.geom.Point2D point = map.getTileFactory().geoToPixel(point1, map.getZoom());
                java.awt.geom.Point2D p2 = new java.awt.geom.Point2D.Double(pClick.getX() - point.getX(), pClick.getY() - point.getY());
                double dx = Math.abs(p2.getX());
                double dy = Math.abs(p2.getY());
                if (dx < 7 && dy < 7) return new Object[]{r, p};
            }
        }
        return null;
    }

    /**
     * Arrow outline with its tip at (0,15), pointing down on screen, and a notch at the origin; it
     * is built once into the static field p and rotated at draw time.
     */
    public static Polygon getPolygon() {
        Polygon p = new Polygon();
        p.addPoint(0, 15);
        p.addPoint(-5, 10);
        p.addPoint(-5, -5);
        p.addPoint(0, 0);
        p.addPoint(5, -5);
        p.addPoint(5, 10);
        return p;
    }

    static Polygon p = getPolygon();

    protected void paintCars(Route r, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3, Color c, boolean select) {
        g.setStroke(stStroke);
        if (r.getCars() == null || r.getCoord()==null) return;
        // Direction indexes below half the coordinate count are blue and the rest green: with 40
        // coordinates half is 20, so direction 19 is blue and 20 is green.
        int half = r.getCoord().length / 2;

        for (Car p : r.getCars()) {
            GeoPosition point1 = new GeoPosition(p.getLat(), p.getLon());
            java.awt.geom.Point2D point = map.getTileFactory().geoToPixel(point1, map.getZoom());
            // vp2 is in world pixels, so subtracting its origin gives the car's position on
            // screen.
            if (vp2.contains(point)) {
                int x = (int) (point.getX() - vp2.getX());
                int y = (int) (point.getY() - vp2.getY());
                g.translate(x, y);
                Color cc = (p.getDirection() < half) ? Color.BLUE : Color.GREEN;
                cc=cc.darker();
                paintS(p, map, g, vp2, vp3, cc, select);
                // Undoing the translation right after paintS lets the next car start from the same
                // origin.
                g.translate(-x, -y);
                if (p.isSelect()) paint(map, g, vp2, vp3, c, p, r);
            }
        }
    }

    /**
     * At least one integer digit and two decimals: 5 prints as 5.00 and 0.5 as 0.50.
     */
    DecimalFormat format = new DecimalFormat("#0.00");

    /**
     * Draws a box with the car id and speed at the car. getPolygonForHint supplies the outline and
     * text bounds, and nothing is drawn if it returns null.
     */
    private void paint(T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3, Color c, Car p, Route r) {
        GeoPosition point1 = new GeoPosition(p.getLat(), p.getLon());
        java.awt.geom.Point2D point = map.getTileFactory().geoToPixel(point1, map.getZoom());
        if (vp2.contains(point)) {
            int x = (int) (point.getX() - vp2.getX());
            int y = (int) (point.getY() - vp2.getY());
            g.translate(x, y);
            Integer half = r.getCoord().length / 2;
            String[] hint = {"Номер: " + p.getId(), "Скорость: " + format.format(p.getSpeed())};
            FontMetrics f = g.getFontMetrics();
            Object[] pp = NodePainterData.getPolygonForHint(hint, f);
            int h = f.getHeight();
            int l = hint.length;
            if (pp != null) {
                Polygon p1 = (Polygon) pp[0];
                Rectangle2D bounds = (Rectangle2D) pp[1];
                Color cc = (p.getDirection() < half) ? Color.BLUE : Color.GREEN;
                cc=cc.brighter();
                // Alpha 150 of 255 keeps the map visible through the box.
                g.setColor(new Color(cc.getRed(), cc.getGreen(), cc.getBlue(), 150).brighter());
                g.fillPolygon(p1);
                Stroke s = g.getStroke();
                g.setColor(Color.black);
                g.drawPolygon(p1);
                g.setStroke(s);
                // Each baseline is one font height below the previous one, starting one height
                // under the top of the bounds.
                for (int i = 0; i < l; i++)
                    g.drawString(hint[i], (int) bounds.getMinX() + 5, (int) bounds.getMinY() + h + i * h);
            }
            g.translate(-x, -y);
        }
    }

    /**
     * An azimuth of exactly 0 is drawn as a 5-pixel dot. Otherwise adding 180 degrees turns the
     * downward tip north, and Java2D rotates clockwise on screen, so azimuth 90 points right. The
     * rotation is reversed because g is shared.
     */
    protected void paintS(Car car, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3, Color c, boolean select) {
        if (car.getAzimuth()==0){
            g.setColor(c);
            g.fillOval(-2, -2, 5, 5);
            g.setColor(Color.BLACK);
            g.drawOval(-2, -2, 5, 5);
        } else {
            int k=180;
            g.rotate(Math.toRadians(car.getAzimuth()+k));
            g.setColor(c);
            g.fillPolygon(p);
            g.setColor(c.darker().darker());
            g.drawPolygon(p);
            g.rotate(-Math.toRadians(car.getAzimuth()+k));
        }
    }

    @Override
    public void doPaint(Graphics2D g, T map, int width, int height) {
        Rectangle viewportBounds = map.getViewportBounds();
        int zoom = map.getZoom();
        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
        int tileSize = map.getTileFactory().getTileSize(zoom);
        Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);
        // Wraps x into one world width for a horizontally repeating map: with a 1024-pixel world,
        // x = -100 becomes 924. vp3 is the same viewport shifted one world width left.
        double vpx = viewportBounds.getX();
        while (vpx < 0) vpx += sizeInPixels.getWidth();
        while (vpx > sizeInPixels.getWidth()) vpx -= sizeInPixels.getWidth();

        Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
        Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());

        if (value == null || value.getSelectList() == null) return;
        for (Route r : value.getSelectList()) {
            paintCars(r, map, g, vp2, vp3, c, false);
        }
    }

    MapValueRoute value;

    @Override
    public void setValue(IMapValue mapValueWithTrack) {
        // Any IMapValue other than MapValueRoute fails this cast with ClassCastException.
        this.value = (MapValueRoute) mapValueWithTrack;
    }
}
