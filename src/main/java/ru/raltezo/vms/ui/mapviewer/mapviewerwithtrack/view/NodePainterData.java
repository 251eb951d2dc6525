/*
 * Draws track data on a JXMapViewer map. For each visible track it first hands the connecting line
 * to a helper, then draws the route area, the marker of the last node, an optional GPS target with
 * a path to it, and a flag at the current node. doPaint folds the viewport X into one world width
 * and passes two viewport rectangles down to every paint method, which turn geo positions into
 * screen pixels by subtracting the first rectangle's origin. Click polygons built during painting
 * are kept per track in mapV, and include reads them, so hit tests reflect the last paint.
 * setValue must run before painting, because getTracks and the colour lookups read value.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.MultiPolygon;

import ru.raltezo.vms.calltransport.ui.SoundItem;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.NodeType;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.Primitive;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.PrimitiveForView;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.TrackNDData;
import ru.raltezo.vms.ui.police.operationalinformation.Routes;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.busnew.TrackInRealTimeLiteBusNew;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.withuitransport.TrackInRealTimeLiteImageFromCrewWithAngle;
import ru.raltezo.vms.ui.tracks.tracksmp.MapPropertiesUItrackSMP;
import ru.branerix.gpx.Trkpt;
import ru.branerix.ws.objects.draw.entities.TrackLineUI;
import ru.branerix.ws.objects.draw.entities.TrackUI;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.Transport2GPSPointUI;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Transport2GPSPoint;

public class NodePainterData<T extends JXMapViewer> extends MapViewPainter<T> {

    public NodePainterData() {
        // Antialiasing is enabled and caching of the painted result is switched off.
        this.setAntialiasing(true);
        this.setCacheable(false);
    }

    /**
     * Assigned only by setValue; until then it is null and getTracks would fail.
     */
    MapValueWithTrack value;

    /**
     * Returns the list held by value as is; doPaint calls this again on every loop step, so the
     * list is read live.
     */
    public List<TrackNDData> getTracks() {
        return value.getTracksNDData();
    }

    //Возвращает индекс полигона трэка, содержащего точку клика, или null
    public Integer include(TrackNDData d, Point2D pClick) {
        // mapV holds the polygons stored by the most recent paintTrack for this track; null if it
        // was never painted. With overlapping polygons, the key found first in HashMap order wins,
        // and that order is not defined.
        HashMap<Integer, Polygon> lp = mapV.get(d);
        if (lp != null) {
            for (Integer i : lp.keySet()) {
                Polygon p = lp.get(i);
                if (p != null && p.contains(pClick)) {
                    return i;
                }
            }
        }
        return null;
    }

    @Override
    synchronized public void doPaint(Graphics2D g, T map, int width, int height) {
        TrackNDData trackLast = null;
        Rectangle viewportBounds = map.getViewportBounds();


        int zoom = map.getZoom();
        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
        int tileSize = map.getTileFactory().getTileSize(zoom);
        Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);

        // These two loops fold the viewport X into the range 0..world width. With width 1024, x =
        // -300 becomes 724, and x = 2100 becomes 1076 and then 52; a value equal to the width is
        // left unchanged.
        double vpx;
        for (vpx = viewportBounds.getX(); vpx < 0; vpx += sizeInPixels.getWidth()) {
        }
        for (; vpx > sizeInPixels.getWidth(); vpx -= sizeInPixels.getWidth()) {
        }
        Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
        // vp3 is the same view shifted one world width to the left, covering the wrapped copy of
        // the map.
        Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(),
                viewportBounds.getWidth(), viewportBounds.getHeight());
        if (getTracks() != null) {
            for (int j = 0; j < getTracks().size(); j++) {
                TrackNDData t = getTracks().get(j);
                if (t.isVisible()) {
                    // The track whose id matches the selected track of its owning value is held
                    // back and painted after all others, so it lies on top. If several tracks
                    // match, only the last match is kept, and earlier matches are not painted.
                    if (t.getMapValueWithTrack() != null && t.getMapValueWithTrack().getSelectTrack() != null && t.getId() == t.getMapValueWithTrack().getSelectTrack()) {
                        trackLast = t;
                    } else {
                        paintTrack(t, map, g, vp2, vp3);
                    }
                }
            }
        }
        // trackLast is painted only here, after the loop, so the selected track never shares its
        // place in the order with the rest.
        if (trackLast != null) {
            paintTrack(trackLast, map, g, vp2, vp3);
        }

    }

    protected static double accuracyOfPaint = 8.;

    /**
     * Per-track click polygons keyed by index; written only in paintTrack and read by include.
     */
    protected HashMap<TrackNDData, HashMap<Integer, Polygon>> mapV = new HashMap<>();

    /**
     * Order of drawing: the highlighted first node, the lines, the route area, the last node with
     * the GPS target, and the flag on top. lp is stored even when the track has no nodes, which
     * replaces older hit polygons with an empty map.
     */
    protected void paintTrack(TrackNDData t, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3) {

        HashMap<Integer, Polygon> lp = new HashMap<>();

        if (!t.getNodes().isEmpty()) {
            int s = t.getNodes().size();
            int from = 0;
            // view, built from the first node, supplies the line colour for the whole track;
            // viewSelP is the same node tuned with both flags set.
            PrimitiveForView view = t.TunedNode(t.getNodes().get(from), false, false);//на все время одинаковая вьюха
            PrimitiveForView viewSelP = t.TunedNode(t.getNodes().get(from), true, true);

            // sel holds the begin and end index of a selected node range. Without it, both stay
            // -1, so the range test on the last node below can never pass, because that index is
            // at least 0.
            Integer[] sel = t.getSelectedPath();
            int selb = -1;
            int sele = -1;
            List<Integer> selPoint = new ArrayList<>();

            if (sel != null) {
                selb = sel[0];
                sele = sel[1];
            }
            {
                if (t.getSelectedPoint() != null) {
                    // The selected indexes are copied into a list so they can be tested with
                    // contains here and in the line helper.
                    for (Integer i1 : t.getSelectedPoint()) {
                        selPoint.add(i1);

                    }
                }
            }
            Point2D pointFrom = map.getTileFactory().geoToPixel(
                    new GeoPosition(t.getNodes().get(from).getLat(), t.getNodes().get(from).getLon()), map.getZoom());


            // The first node gets a marker only when it is one of the selected points and the
            // track id is positive.
            if (selPoint.contains(from) && t.getId() > 0) {
                paintPoint(t.getNodes().get(from), map, g, vp2, vp3, t, viewSelP);
            }


            // Draw lines first
            if (s > 1) {
                // The line style for the helper shows lines but no points, 2 px wide and fully
                // opaque, in the colour of the first node's view. At least two nodes are needed,
                // since a single node has nothing to join.
                TrackUI trUI = new TrackUI();
                trUI.setShowLine(1);
                trUI.setShowPoint(0);
                TrackLineUI lUI = new TrackLineUI();
                lUI.setColorLine(view.getColorLine().getRGB());
                lUI.setWidth(2f);
                lUI.setOpaque(255);
                trUI.setLineUI(lUI);
                // lp is handed to the helper and stored in mapV after painting, where include
                // reads it for clicks.
                traclAll.paintpath(t, g, vp2, vp3, from, s, map, pointFrom, selb, sele, selPoint, lp, trUI);
            }
            // From here on, from points at the last node, which is the one given a full marker.
            from = s - 1;
            //маршруты
            Route r = null;
            r = t.getRoute();
            // The route area is drawn only when its geometry text exists. An SQLException from
            // parsing that text is printed and painting goes on with the rest of the track.
            if (r != null && r.getAreaRouteGeom() != null) {
                try {
                    paintRoute(r, map, g, vp2, t, viewSelP);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }


            // paintGP handles only Transport2GPSPoint and Transport2GPSPointUI values with a
            // latitude set; any other object draws nothing.
            Object pp = t.getGPSPoint();

            //Draw node inside trk

            if (from >= selb && from <= sele) {
                view = t.TunedNode(t.getNodes().get(from), true, true);
                paintPoint(t.getNodes().get(from), map, g, vp2, vp3, t, view);
                if (pp != null) {
                    paintGP(pp, map, g, vp2, vp3, t, view);
                }
            } else {
                view = t.TunedNode(t.getNodes().get(from), true, false);
                if (t.getId() > 0) {
                    paintPoint(t.getNodes().get(from), map, g, vp2, vp3, t, view);
                }
                if (pp != null) {
                    paintGP(pp, map, g, vp2, vp3, t, view);
                }
            }


            // The stroke is reset so the flag does not inherit a stroke left by the drawing above.
            // The current index is checked only against the upper bound of the node list.
            g.setStroke(Primitive.defaultStroke);
            if (t.getCurrent() != null && t.getNodes().size() > t.getCurrent()) {
                paintFlag(t.getNodes().get(t.getCurrent()), map, g, vp2, vp3);
            }

        }
        mapV.put(t, lp);

    }

    /**
     * A triangle 34 px wide and 30 px tall centred on the origin. Its apex (0, 15) lies below the
     * origin in screen coordinates, where y grows downward.
     */
    public static Polygon getPolygonGP() {
        Polygon p = new Polygon();
        p.addPoint(17, -15);
        p.addPoint(0, 15);
        p.addPoint(-17, -15);
        return p;
    }

    /**
     * Builds a callout box above the anchor with a tail to the origin and a notch on each side.
     * Example with widest line w = 60, height h = 12 and l = 2 lines: bounds x = -60 + 30 = -30, y
     * = -24 - 20 = -44, width 70, height 27. The side notches sit at x -35 and 45, y -30, and the
     * tail base at x -6 and 16. An empty array still gives a zero-width box. The result is
     * polygon, bounds, line count and line height.
     */
    public static Object[] getPolygonGPHint(String[] hint, FontMetrics f) {
        int h = f.getHeight();
        int l = hint.length;
        int w = 0;
        for (int i = 0; i < l; i++) {
            int w1 = f.stringWidth(hint[i]);
            if (w1 > w) {
                w = w1;
            }
        }
        //полигон
        Rectangle2D bounds = new Rectangle2D.Double(-w + w / 2, -h * l - 20, w + 10, h * l + 3);

        Polygon p = new Polygon();
        p.addPoint((int) bounds.getMinX(), (int) bounds.getMinY());
        p.addPoint((int) bounds.getMinX() - w / 12, (int) (bounds.getMinY() + bounds.getMaxY()) / 2);
        p.addPoint((int) bounds.getMinX(), (int) bounds.getMaxY());
        p.addPoint((int) (bounds.getMinX() + bounds.getWidth() / 3.), (int) bounds.getMaxY());
        p.addPoint(0, 0);
        p.addPoint((int) (bounds.getMinX() + 2 * bounds.getWidth() / 3.), (int) bounds.getMaxY());
        p.addPoint((int) bounds.getMaxX(), (int) bounds.getMaxY());
        p.addPoint((int) bounds.getMaxX() + w / 12, (int) (bounds.getMinY() + bounds.getMaxY()) / 2);
        p.addPoint((int) bounds.getMaxX(), (int) bounds.getMinY());
        return new Object[]{p, bounds, l, h};
    }


    protected void paintRoute(Route r, T map, Graphics2D g, Rectangle2D vp2, TrackNDData t, PrimitiveForView view) throws SQLException {
        if (r != null && r.getAreaRouteGeom() != null) {
            Geometry currentPolygon = null;
            // The WKT text picks the parser: text containing MULTIPOLYGON becomes a MultiPolygon,
            // any other text a single polygon.
            if (r.getAreaRouteGeom().contains("MULTIPOLYGON")) {
                currentPolygon = new MultiPolygon(r.getAreaRouteGeom());
            } else {
                currentPolygon = new org.postgis.Polygon(r.getAreaRouteGeom());
            }

            // Painted in red against vp2 only, with the value 150 passed through to RoutePainter.
            RoutePainter.paintPolygon(currentPolygon, map, g, vp2, Color.RED, 150);
        }

    }


    protected void paintGP(Object pointGP, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3, TrackNDData t, PrimitiveForView view) {
        // Runs only for the two GPS point types with a non-null latitude. The same cast is
        // repeated below for longitude and for the path end point.
        if (pointGP != null && (pointGP instanceof Transport2GPSPoint && ((Transport2GPSPoint) pointGP).getLat() != null || pointGP instanceof Transport2GPSPointUI && ((Transport2GPSPointUI) pointGP).getLat() != null)) {
            Point2D point = null;

            if (pointGP instanceof Transport2GPSPoint) {
                point = map.getTileFactory().geoToPixel(
                        new GeoPosition(((Transport2GPSPoint) pointGP).getLat(), ((Transport2GPSPoint) pointGP).getLon()), map.getZoom());
            } else {
                point = map.getTileFactory().geoToPixel(
                        new GeoPosition(((Transport2GPSPointUI) pointGP).getLat(), ((Transport2GPSPointUI) pointGP).getLon()), map.getZoom());
            }


            // The marker is drawn with the origin moved to the GPS pixel. The origin is moved back
            // right after, and moved to the marker again later for the arrowhead and the hint.
            int x = (int) (point.getX() - vp2.getX());
            int y = (int) (point.getY() - vp2.getY());
            g.translate(x, y);
            Polygon p = getPolygonGP();
            // A selected track gets an opaque white fill and the selected stroke; otherwise the
            // fill is white at alpha 80 of 255. The outline colour comes from the track parameter
            // "Color", which must hold a Color.
            if (t.isSelect()) {
                g.setColor(Color.WHITE);
                g.fillPolygon(p);
                g.setColor((Color) t.getParameter("Color"));
                g.setStroke(Primitive.defaultStrokeSelected2);
                g.drawPolygon(p);
            } else {
                Color c = Color.WHITE;
                Color w = new Color(c.getRed(), c.getGreen(), c.getBlue(), 80);
                g.setColor(w);
                g.fillPolygon(p);
                g.setColor((Color) t.getParameter("Color"));
                g.setStroke(Primitive.defaultStroke);
                g.drawPolygon(p);
            }
            g.translate(-x, -y);


            //Отрисовка пути
            AbstractNDData from = t.getNodes().get(t.getNodes().size() - 1);
            GeoPosition f = new GeoPosition(from.getLat(), from.getLon());

            GeoPosition to;

            if (pointGP instanceof Transport2GPSPoint) {
                to = new GeoPosition(((Transport2GPSPoint) pointGP).getLat(), ((Transport2GPSPoint) pointGP).getLon());
            } else {
                to = new GeoPosition(((Transport2GPSPointUI) pointGP).getLat(), ((Transport2GPSPointUI) pointGP).getLon());
            }
            // Routes.caclPath supplies the navigation points; each one is turned into viewport
            // pixels and joined as one polyline. A null or empty result falls back to a straight
            // line with an arrowhead.
            NavigationPoint[] pp = Routes.caclPath(f, to);

            if (pp != null && pp.length != 0) {
                int[] xPoints = new int[pp.length];
                int[] yPoints = new int[pp.length];
                for (int i = 0; i < pp.length; i++) {
                    GeoPosition pt = new GeoPosition((pp)[i].getLat(), (pp)[i].getLon());
                    Point2D p2 = map.getTileFactory().geoToPixel(pt, map.getZoom());
                    int x1 = (int) (p2.getX() - vp2.getX());
                    int y1 = (int) (p2.getY() - vp2.getY());
                    xPoints[i] = x1;
                    yPoints[i] = y1;
                }
                g.drawPolyline(xPoints, yPoints, pp.length);
                // Both branches translate to the marker exactly once, so the single undo after
                // paintHintGP restores the origin.
                g.translate(x, y);
            } else {//------------------если нет маршрута
                Point2D pointFrom = map.getTileFactory().geoToPixel(
                        new GeoPosition(from.getLat(), from.getLon()), map.getZoom());
                int x1 = (int) (pointFrom.getX() - vp2.getX());
                int y1 = (int) (pointFrom.getY() - vp2.getY());
                g.setStroke(Primitive.defaultStrokeP);
                // A straight line from the marker to the last node. The arrowhead is drawn at the
                // marker, pointing away from the node.
                g.drawLine(x, y, x1, y1);
                // This may be null when both points coincide. The arrowhead is then not drawn.
                Double angle = getAngle(pointFrom, point);
                g.translate(x, y);
                if (angle != null) {
                    g.rotate(angle);
                    Polygon p1 = new Polygon();
                    p1.addPoint(0, 0);
                    p1.addPoint(7, 15);
                    p1.addPoint(0, 8);
                    p1.addPoint(-7, 15);
                    // The arrowhead shape has its tip at the origin and its tail toward +y. After
                    // rotation by getAngle, the tail faces the last node.
                    p1.addPoint(0, 0);
                    g.fillPolygon(p1);
                    g.rotate(-angle);
                }
            }
            paintHintGP(g, view, t);
            g.translate(-x, -y);
        }
    }

    private void paintHintGP(Graphics2D g, PrimitiveForView view, TrackNDData t) {
        // The "hintGP" parameter must be a String[]; the callout is drawn around the current
        // origin, which the caller has moved to the GPS marker.
        String[] hint = (String[]) t.getParameter("hintGP");
        Object[] o = getPolygonGPHint(hint, g.getFontMetrics());

        // A null MapValueWithTrack is passed, so the white option for crew images never applies
        // here; the fill follows the selection state of the view.
        g.setColor(getColorPointForHint(view, null, null));
        g.setColor(getColorPointForHint(view, null, null));
        Polygon p = (Polygon) o[0];
        g.fillPolygon(p);
        Rectangle2D bounds = (Rectangle2D) o[1];
        int l = (int) o[2];
        int h = (int) o[3];
        Stroke s = g.getStroke();
        if (view.isSelect()) g.setStroke(new BasicStroke(2.0f));
        g.setColor(view.getColorPixel());
        g.drawPolygon(p);
        g.setStroke(s);
        // Line i has its baseline at minY + h * (i + 1) and an indent of 5 px, which keeps the
        // text inside the box.
        for (int i = 0; i < l; i++) {
            g.drawString(hint[i], (int) bounds.getMinX() + 5, (int) bounds.getMinY() + h + i * h);
        }
    }

    /**
     * Returns the rotation that turns a +y pointing shape so its tail faces pointFrom. Example:
     * pointFrom (0, 0), point (10, 0) gives asin(0) = 0, then pi/2, and dx > 0 gives pi - pi/2 =
     * pi/2, which sends the tail toward -x. A point straight below gives pi. Null when the two
     * points are at most 1e-10 apart.
     */
    private Double getAngle(Point2D pointFrom, Point2D point) {
        Double angle = null;
        Double len;
        len = Math.sqrt((point.getY() - pointFrom.getY()) * (point.getY() - pointFrom.getY())
                + (point.getX() - pointFrom.getX()) * (point.getX() - pointFrom.getX())
        );
        if (len > 1e-10) {
            angle = Math.asin((point.getY() - pointFrom.getY()) / len);
            angle = Math.PI / 2 - angle;
            if (point.getX() - pointFrom.getX() > 0) {
                angle = Math.PI - angle;
            } else {
                angle = angle + Math.PI;
            }
        }
        return angle;
    }

    protected void paintPoint(AbstractNDData from, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3, TrackNDData t, PrimitiveForView view) {
        Point2D pointFrom = map.getTileFactory().geoToPixel(new GeoPosition(from.getLat(), from.getLon()), map.getZoom());

        // The symbol and the hint are each drawn with the origin moved to the node pixel and moved
        // back afterward, so they share no transform.
        if (view.isShowArrow()) {//стрелочка
            int x = (int) (pointFrom.getX() - vp2.getX());
            int y = (int) (pointFrom.getY() - vp2.getY());
            g.translate(x, y);
            paintS(g, view, from, t, map);
            g.translate(-x, -y);
        }


        if (view.isShowHint()) {//hint
            int x = (int) (pointFrom.getX() - vp2.getX());
            int y = (int) (pointFrom.getY() - vp2.getY());
            g.translate(x, y);
            paint(g, view, from, t);
            g.translate(-x, -y);
        }
    }


    protected void paintS(Graphics2D g, PrimitiveForView view, AbstractNDData point, TrackNDData t, T map) {

        String n = t.getLabel();
        // "northAngleLast" is a heading in degrees. Null or negative means the symbol is not
        // rotated. "image" must be an Image and "ShowStatus" a Boolean when present.
        Double northAngleLast = (Double) t.getParameter("northAngleLast");
        Image img1 = (Image) t.getParameter("image");
        boolean ss = false;
        if (t.getParameter("ShowStatus") != null)
            ss = (Boolean) t.getParameter("ShowStatus");

        g.setStroke(Primitive.defaultStroke);


        if (northAngleLast != null && !(northAngleLast < 0)) {//Отрисовка с поворотом
            int k = 180;//Рисовалка так расположена
            if (img1 != null) k = 0;//image правильно возвращает значение угла
            // Example: heading 90 with no image rotates by 270 degrees; with an image it rotates
            // by 90. The rotation is undone before the status bar, so the bar stays level.
            g.rotate(Math.toRadians(northAngleLast + k));
            if (img1 != null) {

                int width = img1.getWidth(null);
                int height = img1.getHeight(null);
                g.drawImage(img1, 0 - width / 2, 0 - height / 2, map);
            } else {
                Polygon p = new Polygon();
                //Default
                Color c = getColorPoint(view, point, t);
                // STATE draws an arrow shape with a darker right facet; any other type draws a
                // longer six-point body. A selected track gets an outline two steps darker.
                if (NodeType.STATE.equals(view.getType())) {
                    p.addPoint(0, 15);
                    p.addPoint(-7, -5);
                    p.addPoint(0, 0);
                    p.addPoint(7, -5);
                    g.setColor(c);
                    g.fillPolygon(p);
                    g.setColor(c.darker());
                    Polygon pp = new Polygon();

                    pp.addPoint(7, -5);
                    pp.addPoint(0, 0);
                    pp.addPoint(0, 10);
                    g.fillPolygon(pp);
                } else {
                    p.addPoint(0, 15);
                    p.addPoint(-5, 10);
                    p.addPoint(-5, -5);
                    p.addPoint(0, 0);
                    p.addPoint(5, -5);
                    p.addPoint(5, 10);
                    g.setColor(c);
                    g.fillPolygon(p);
                }
                g.setColor(c);
                if (t.isSelect()) {
                    g.setColor(c.darker().darker());
                }
                g.drawPolygon(p);

            }
            g.rotate(-Math.toRadians(northAngleLast + k));
            if (ss) {
                if (img1 == null) {
                    g.setColor(getColorPoint(view, point));
                    // The status bar is 20 x 4 px just below a drawn shape; under an image it
                    // spans the image width and sits 2 px below it.
                    g.fillRect(-10, 12, 20, 4);
                } else {
                    g.setColor(getColorPoint(view, point));
                    int imwidth = img1.getWidth(null);
                    int imheight = img1.getHeight(null);
                    g.fillRect(0 - imwidth / 2, 0 + imheight / 2 + 2, imwidth, 4);

                }

            }

        } else {//(northAngleLast<0) или угол не задан Отрисовка без поворота

            if (img1 != null) {

                int imwidth = img1.getWidth(null);
                int imheight = img1.getHeight(null);
                g.drawImage(img1, 0 - imwidth / 2, 0 - imheight / 2, map);
                if (ss) {
                    g.setColor(getColorPoint(view, point));
                    g.fillRect(0 - imwidth / 2, 0 + imheight / 2 + 2, imwidth, 4);
                }
            } else {
                // SMALL is read from the track parameter "typeNode", while STATE and BIG come from
                // the view type, so the track parameter takes precedence.
                if (NodeType.SMALL.equals(t.getParameter("typeNode"))) {
                    g.setColor(getColorPoint(view, point));
                    g.fillOval(-1, -1, 1, 1);
                    if (t.isSelect()) {
                        g.setColor(getColorPoint(view, point).brighter().brighter());
                        g.drawOval(-1, -1, 1, 1);
                    }
                } else if (NodeType.STATE.equals(view.getType())) {
                    Color col = getColorPoint(view, point, t);

                    g.setColor(Color.WHITE);
                    // A white disc of radius 9 with a coloured rim, a vertical stroke from y -6 to
                    // 6 at x -3, and a half arc on the upper right of that stroke.
                    int s = 9;
                    g.fillOval(-s, -s, s * 2, s * 2);
                    g.setColor(col);
                    g.drawOval(-s, -s, s * 2, s * 2);
                    g.drawLine(-s / 3, -s + s / 3, -s / 3, s - s / 3);

                    int s2 = 6;
                    g.drawArc(-s / 3 - s2, -s + s / 3, s2 * 2, s2, -90, 180);

                } else if (NodeType.BIG.equals(view.getType())) {
                    g.setColor(getColorPoint(view, point));
                    g.fillOval(-9, -9, 18, 18);
                    if (t.isSelect()) {
                        g.setColor(getColorPoint(view, point).darker().darker());
                        g.drawOval(-9, -9, 18, 18);
                    }
                } else {
                    g.setColor(getColorPoint(view, point));
                    g.fillOval(-7, -7, 15, 15);
                    if (t.isSelect()) {
                        g.setColor(getColorPoint(view, point).darker().darker());
                        g.drawOval(-7, -7, 15, 15);
                    }
                }
                if (ss) {
                    g.setColor(getColorPoint(view, point));
                    g.fillRect(-10, 12, 20, 4);
                }
            }

        }

        // The label is placed up and to the left of the node. Example: text width 50 and height 15
        // give x = -40 and y = -12.
        g.setColor(view.getColorPixel());
        if (n != null) {
            int w = g.getFontMetrics().stringWidth(n);
            int h = g.getFontMetrics().getHeight();
            g.drawString(n, -w + w / 5, -h + h / 5);
        }


    }

    /**
     * Converts the node to viewport pixels, then draws the flag with the origin moved there and
     * moved back afterward.
     */
    public void paintFlag(AbstractNDData current, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3) {
        Point2D pointFrom = map.getTileFactory().geoToPixel(new GeoPosition(current.getLat(), current.getLon()), map.getZoom());
        int x = (int) (pointFrom.getX() - vp2.getX());
        int y = (int) (pointFrom.getY() - vp2.getY());
        g.translate(x, y);
        paintFlag(g);
        g.translate(-x, -y);
    }

    public void paintFlag(Graphics2D g) {
        // A blue pennant on a 25 px pole rising above the anchor point.
        Polygon p = new Polygon();
        p.addPoint(0, 0);
        p.addPoint(0, -25);
        p.addPoint(10, -20);
        p.addPoint(0, -15);
        g.setColor(Color.BLUE);
        g.drawPolygon(p);
        g.fillPolygon(p);
    }

    protected Color getColorPoint(PrimitiveForView view, AbstractNDData point) {
        // Ignores the point and returns the line colour of the view.
        return view.getColorLine();
    }

    protected Color getColorPoint(PrimitiveForView view, AbstractNDData point, TrackNDData t) {
        // Only STATE nodes get special colours. With colour-from-route enabled on a
        // TrackInRealTimeLiteBusNew source, the route colour is used, then the colour from the UI
        // properties, then red.
        if (NodeType.STATE.equals(view.getType())) {
            boolean fromRoute = false;
            Object o = value.getTrackInRealTime2();
            if (o != null && o instanceof TrackInRealTimeLiteBusNew) {
                fromRoute = ((TrackInRealTimeLiteBusNew) o).isColorFromRoute();
            }
            if (fromRoute) {
                Route r = t.getRouteColor();
                if ((r != null) && (r.getColor() != null)) {
                    return new Color(r.getColor());
                } else {
                    Object o1 = value.mapViewerWithTrack.getUIProperties();
                    if (o1 instanceof MapPropertiesUItrackSMP) {
                        return new Color(((MapPropertiesUItrackSMP) o1).getColorRoute());
                    }

                }
                return Color.RED;
            } else {
                // Otherwise the colour follows the age of the point in milliseconds, compared with
                // the Long parameters "TimeGreen" and "TimeYellow", which must be set. Example:
                // green 60000, yellow 300000 and age 120000 give yellow.
                Long diff = new Date().getTime() - point.getCreatedDateTime().getTime();
                Long green = (Long) t.getParameter("TimeGreen");
                if (diff < green) {
                    return Color.GREEN;
                }
                Long yellow = (Long) t.getParameter("TimeYellow");
                if (diff < yellow) {
                    return Color.YELLOW;
                }
                return Color.red;
            }
        }
        return view.getColorLine();
    }


    protected Color getColorPointForHint(PrimitiveForView view, AbstractNDData point, MapValueWithTrack v) {

        // White when the real-time source is a crew image source. Otherwise a selected view gets
        // the line colour two steps brighter, and any other view the line colour at alpha 80.
        if (v != null && v.getTrackInRealTime2() != null && v.getTrackInRealTime2() instanceof TrackInRealTimeLiteImageFromCrewWithAngle) {
            return Color.WHITE;
        }
        if (view.isSelect()) {
            return view.getColorLine().brighter().brighter();
        }
        return new Color(view.getColorLine().getRed(), view.getColorLine().getGreen(), view.getColorLine().getBlue(), 80);
    }

    /**
     * The same callout as getPolygonGPHint but without side notches. It returns null for an empty
     * array, and otherwise only polygon and bounds.
     */
    public static Object[] getPolygonForHint(String[] hint, FontMetrics f) {
        int h = f.getHeight();
        int l = hint.length;
        if (l > 0) {
            int w = 0;
            for (int i = 0; i < l; i++) {
                int w1 = f.stringWidth(hint[i]);
                if (w1 > w) {
                    w = w1;
                }
            }
            //полигон
            Rectangle2D bounds = new Rectangle2D.Double(-w + w / 2, -h * l - 20, w + 10, h * l + 3);

            Polygon p = new Polygon();
            p.addPoint((int) bounds.getMinX(), (int) bounds.getMinY());
            p.addPoint((int) bounds.getMinX(), (int) bounds.getMaxY());
            p.addPoint((int) (bounds.getMinX() + bounds.getWidth() / 3.), (int) bounds.getMaxY());
            p.addPoint(0, 0);
            p.addPoint((int) (bounds.getMinX() + 2 * bounds.getWidth() / 3.), (int) bounds.getMaxY());
            p.addPoint((int) bounds.getMaxX(), (int) bounds.getMaxY());
            p.addPoint((int) bounds.getMaxX(), (int) bounds.getMinY());
            return new Object[]{p, bounds};
        }
        return null;
    }


    private void paint(Graphics2D g, PrimitiveForView view, AbstractNDData point, TrackNDData t) {


        // The "hint" parameter must be a non-null String[], since its length is read even when no
        // polygon is built. The fill colour is set first, so an empty hint leaves only that colour
        // change.
        String[] hint = (String[]) t.getParameter("hint");
        g.setColor(getColorPointForHint(view, point, t.getMapValueWithTrack()));

        FontMetrics f = g.getFontMetrics();

        Object[] pp = getPolygonForHint(hint, f);
        int h = f.getHeight();
        int l = hint.length;

        if (pp != null) {

            Polygon p = (Polygon) pp[0];
            Rectangle2D bounds = (Rectangle2D) pp[1];
            g.fillPolygon(p);
            Stroke s = g.getStroke();
            if (view.isSelect()) g.setStroke(new BasicStroke(2.0f));
            g.setColor(view.getColorPixel());
            g.drawPolygon(p);
            g.setStroke(s);
            for (int i = 0; i < l; i++) {
                g.drawString(hint[i], (int) bounds.getMinX() + 5, (int) bounds.getMinY() + h + i * h);
            }
        }
    }

    /**
     * Draws the connecting lines for paintTrack and receives lp, the map later stored in mapV.
     */
    NodePainterDataTraclAll traclAll = new NodePainterDataTraclAll<T>();

    public List<Trkpt> listTrkpts;
    public List<SoundItem> soundItems;


    @Override
    public void setValue(IMapValue mapValueWithTrack) {
        // The argument must be a MapValueWithTrack; any other IMapValue fails the cast here.
        this.value = (MapValueWithTrack) mapValueWithTrack;
    }
}
