/*
 * Draws a set of GPS tracks on a JXMapViewer map. For each visible track it projects the nodes to
 * world pixels and draws thinned line segments and optional point markers, styled by a shared
 * TrackUI. It also draws direction arrows, a flag at the current node, the route area and extra
 * geometries. doPaint drives the pass and paints the selected track last; paintTrack hands the
 * drawing to paintpath, paint, paintLine, paintPoint and paintS. Each drawn segment's hit polygon
 * is kept in mapV so include can turn a click into a segment index. Parking points and sound items
 * are gathered for the optional ParkingPainter and SoundPainter, which paint after all tracks.
 * setValue must be called before any painting.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.MultiPolygon;
import org.postgis.Point;

import ru.raltezo.vms.calltransport.ui.SoundItem;
import ru.raltezo.vms.calltransport.ui.SoundPainter;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapPropertiesUItrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.Primitive;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.TrackNDData;
import ru.raltezo.vms.ui.tracks.TrackAllWithPeriods;
import ru.raltezo.vms.ui.tracks.TrackInRealTime2;
import ru.branerix.common.SysProperties;
import ru.branerix.gpx.Trkpt;
import ru.branerix.ws.objects.draw.entities.TrackLineUI;
import ru.branerix.ws.objects.draw.entities.TrackPointUI;
import ru.branerix.ws.objects.draw.entities.TrackUI;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.Route;

/**
 * Класс для отрисовки набора треков
 *
 */
public class NodePainterDataTraclAll< T extends JXMapViewer> extends MapViewPainter<T> {

    /**
     * Кол-во пикселей в растоянии, менее которого нельзя отрисовать маленький
     * отрезок. Значение - погрешность визуализации трека
     */
    protected static double accuracyOfPaint = 8d;

    /**
     * Periods whose trkpt and trkptstatus points are handed to pp for the track with the same id.
     * Must be non-null whenever pp is set, because paintTrack iterates it without a null check.
     */
    private List<TrackAllWithPeriods.Period> parkingPoints = null;

    public List<SoundItem> getListSoundItems() {
        return listSoundItems;
    }

    public void setListSoundItems(List<SoundItem> listSoundItems) {
        this.listSoundItems = listSoundItems;
    }

    public List<TrackAllWithPeriods.Period> getParkingPoints() {
        return parkingPoints;
    }

    public void setParkingPoints(List<TrackAllWithPeriods.Period> parkingPoints) {
        this.parkingPoints = parkingPoints;
    }

    /**
     * Optional parking painter. doPaint gives it a fresh point list and calls its paint after
     * every track is drawn.
     */
    private ParkingPainter<JXMapViewer> pp = null;

    /**
     * Source list of sound items. paintTrack iterates it whenever soundPainter is set, so it must
     * then be non-null.
     */
    List<SoundItem> listSoundItems;
    /**
     * Optional sound painter, painted after all tracks. paintTrack replaces its list with the
     * items whose index falls inside the track just painted.
     */
    SoundPainter< JXMapViewer> soundPainter;
    /**
     * Map value that supplies the tracks and the viewer with its UI properties. It is set only
     * through setValue.
     */
    protected MapValueWithTrack value;
    /**
     * Rebuilt on each doPaint. It collects every parking and status point of the painted tracks,
     * including those filtered out as obstacles.
     */
    public List<Trkpt> listTrkpts;
    /**
     * Rebuilt on each doPaint. Every painted track appends the whole listSoundItems to it, so with
     * two painted tracks each item appears twice.
     */
    public List<SoundItem> soundItems;

    public ParkingPainter<JXMapViewer> getPp() {
        return pp;
    }

    public void setPp(ParkingPainter<JXMapViewer> pp) {
        this.pp = pp;
    }

    public SoundPainter<JXMapViewer> getSoundPainter() {
        return soundPainter;
    }

    public void setSoundPainter(SoundPainter<JXMapViewer> soundPainter) {
        this.soundPainter = soundPainter;
    }

    public NodePainterDataTraclAll() {
        // Antialiasing smooths the thin segments. Turning caching off makes the painter redraw on
        // every repaint, so changes to selection or visibility show at once.
        super();
        setAntialiasing(true);
        setCacheable(false);
        // The threshold is static, so each new instance overwrites it for all instances. A
        // non-numeric property value makes parseDouble throw NumberFormatException here.
        accuracyOfPaint = Double.parseDouble(SysProperties.getProperty("AccuracyOfPaint", "8.0"));
    }

    public List<TrackNDData> getTracks() {
        // Throws NullPointerException if setValue has not been called yet.
        return (value.getTracksNDData());
    }

    /**
     * Проверяет, содержит ли точка с координатами чекин принадлежность к
     * отрезкам трека с указанным идентификатором и выдает идентификатор пика,
     * если принадлежность есть,либо null
     *
     * @param d идентификатор объекта
     * @param pClick точка
     * @return идентификатор сегмента попадания точки, если попадание есть, либо
     * null
     */
    public Integer include(TrackNDData d, Point2D pClick) {
        // The polygons come from the last paintTrack of this track and are keyed by segment start
        // index. They are in world pixel coordinates, not viewport coordinates, so pClick must be
        // converted the same way.
        HashMap<Integer, Polygon> lp = mapV.get(d);
        if (lp != null) {
            // HashMap iteration order is unspecified, so when a click falls inside overlapping
            // segment polygons, any one of their indices may be returned.
            for (Integer i : lp.keySet()) {
                Polygon p = lp.get(i);
                if (p != null && p.contains(pClick)) {
                    return i;
                }
            }

        }
        // Also returned when the track has never been painted or none of its drawn segments
        // contains the point.
        return null;
    }

    /**
     * Отрисовка треков
     *
     * @param g
     * @param map
     * @param w
     * @param h
     */
    @Override
    public synchronized void doPaint(Graphics2D g, T map, int w, int h) {

        //get the viewport's bounds
        Rectangle viewportBounds = map.getViewportBounds();

        // Left edge of the viewport, folded into the range zero to world width so it can be
        // compared with world pixel coordinates from geoToPixel.
        double vpx;
        int zoom = map.getZoom();
        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
        int tileSize = map.getTileFactory().getTileSize(zoom);
        // World size in pixels at this zoom. For example, 8 tiles of 256 pixels give a width of
        // 2048.
        Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);

        vpx = viewportBounds.getX();
        // Wraps a viewport that has scrolled past the date line. With a width of 2048, an x of
        // -300 becomes 1748.
        while (vpx < 0) {
            vpx += sizeInPixels.getWidth();
        }
        while (vpx > sizeInPixels.getWidth()) {
            vpx -= sizeInPixels.getWidth();
        }
        // Primary viewport in world pixels after wrapping.
        Rectangle2D vp2 = new Rectangle2D.Double(
                        vpx, viewportBounds.getY(),
                        viewportBounds.getWidth(), viewportBounds.getHeight());
        // Copy of the viewport shifted one world width to the left. With vpx 1748 it starts at
        // -300, so a node at world x 50 is still found and drawn at screen x 350.
        Rectangle2D vp3 = new Rectangle2D.Double(
                        vpx - sizeInPixels.getWidth(), viewportBounds.getY(),
                        viewportBounds.getWidth(), viewportBounds.getHeight());
        //for the current trip always paint it at the last, since the last trip has the marker
        //to navigate to the current trip: initialize
        TrackNDData trackLast = null;
        // New lists are created and handed to the sub-painters before any track is drawn.
        // paintTrack fills them during this pass, so stale data from the previous paint is
        // dropped.
        listTrkpts = new ArrayList<Trkpt>();
        soundItems = new ArrayList<SoundItem>();
        if (pp != null) {
            pp.setList(listTrkpts);
        }
        if (soundPainter != null) {
            soundPainter.setListSoundItems(soundItems);
        }
        if (getTracks() != null) {
            for (int j = 0; j < getTracks().size(); j++) {
                TrackNDData t = getTracks().get(j);
                if (t.isVisible()) {
                    // The selected track, matched by the id held in its map value, is held back.
                    // This makes it paint over the others.
                    if ((t.getMapValueWithTrack() != null) && (t.getMapValueWithTrack().getSelectTrack() != null)
                                    && (t.getId() == t.getMapValueWithTrack().getSelectTrack())) {
                        //the current trip to be asigned and painted later
                        trackLast = t;
                    } else {
                        paintTrack(t, map, g, vp2, vp3);
                    }
                }
            }
        }
        // Painting the held-back track last also makes its hit polygons, parking obstacles and
        // sound filter the final ones handed to the sub-painters.
        if (trackLast != null) {
            paintTrack(trackLast, map, g, vp2, vp3);
        }
        // The sub-painters run after all tracks so their markers sit on top of the lines.
        if (pp != null) {
            pp.paint(g, map, w, h);
        }
        if (soundPainter != null) {
            soundPainter.paint(g, map, w, h);
        }
    }
    /**
     * Hit-test polygons per track, keyed by segment start index. Each paintTrack call replaces
     * that track's entry.
     */
    protected HashMap<TrackNDData, HashMap<Integer, Polygon>> mapV = new HashMap<TrackNDData, HashMap<Integer, Polygon>>();

    /**
     * Прорисовка трека tp
     *
     * @param t трек
     * @param map компонента рисования
     * @param g
     * @param vp2
     * @param vp3
     */
    protected void paintTrack(TrackNDData t, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3) {
        // Fallback colour for the extra geometries. It is replaced by the TrackUI line colour or
        // by the track's own Color parameter.
        Color cr = Color.RED;

        // Filled by paintpath with one polygon per drawn segment and stored in mapV at the end.
        HashMap<Integer, Polygon> lp = new HashMap();
        // Задаем карту полигонов
        if (!t.getNodes().isEmpty()) {
            int s = t.getNodes().size();
            // The TrackUI comes from the viewer's UI properties and is shared by all tracks, which
            // is why a per-track colour must be restored after drawing.
            TrackUI trUI = ((MapPropertiesUItrack) value.mapViewerWithTrack.getUIProperties()).getTrackUI();
            if (trUI == null) {
                // Создаем св-ва отрисовки по-умочанию
                trUI = new TrackUI();
                trUI.setShowLine(1);
                trUI.setShowPoint(0);
                TrackLineUI lUI = new TrackLineUI();
                lUI.setColorLine(Color.RED.getRGB());
                lUI.setWidth(2f);
                lUI.setOpaque(255);
                trUI.setLineUI(lUI);
            }

            if ((trUI.getLineUI() != null) && (trUI.getLineUI().getColorLine() != null)) {
                cr = new Color(trUI.getLineUI().getColorLine());
            }

            // Задаем цвет для этого трека
            Color c = (Color) t.getParameter("Color");
            Integer prevColor = null;
            if (c != null) {
                cr = c;
                prevColor = trUI.getLineUI().getColorLine();
                trUI.getLineUI().setColorLine(c.getRGB());
            }

            // The selected path holds a start and an end node index. Nodes from the start up to,
            // but not including, the end are drawn as selected.
            Integer[] sel = t.getSelectedPath();

            int selb = -1;
            int sele = -1;
            if (sel != null) {
                selb = sel[0];
                sele = sel[1];
            }
            List<Integer> selPoint = new ArrayList<Integer>();

            if (sel != null) {
                selb = sel[0];
                sele = sel[1];
            }
            if (t.getSelectedPoint() != null) {
                for (Integer i : t.getSelectedPoint()) {
                    selPoint.add(i);
                }
            }

            // In only-current mode, drawing is limited to nodes selb through sele inclusive, so a
            // selected path must be set. For example, a path of 4 and 9 draws nodes 4 to 9, with s
            // = 10.
            int from = 0;
            if (t.isOnlyCurrent()) {
                from = selb;
                s = sele + 1;
            }
            // Начальная точка(первая)
            Point2D pointFrom = map.getTileFactory().
                            geoToPixel(new GeoPosition(t.getNodes().get(from).getLat(),
                            t.getNodes().get(from).getLon()), map.getZoom());
            // Draws the segments from node from up to node s minus one and fills lp.
            paintpath(t, g, vp2, vp3, from, s, map, pointFrom, selb, sele, selPoint, lp, trUI);
            if (c != null) {
                // Restores the shared line colour so the next track starts from the configured
                // value.
                trUI.getLineUI().setColorLine(prevColor);
            }
            // The last drawn node gets its own marker, because paint only draws a segment's start
            // point.
            from = s - 1;
            pointFrom = map.getTileFactory().
                            geoToPixel(new GeoPosition(t.getNodes().get(from).getLat(),
                            t.getNodes().get(from).getLon()), map.getZoom());
            // Passing true as selectFrom to paintPoint below darkens the end marker and doubles
            // its size.
            boolean selFrom = ((from) >= selb && (from) < sele);
            if (trUI.getShowPoint().equals(1)) {
                if (vp2.contains(pointFrom)) {
                    paintPoint(map, g, trUI.getPointUI(), pointFrom, t.getNodes().get(from), vp2, selFrom, true);
                } else if (vp3.contains(pointFrom)) {
                    paintPoint(map, g, trUI.getPointUI(), pointFrom, t.getNodes().get(from), vp3, selFrom, true);
                }
            }
            // Resets the stroke, because paintLine leaves the last segment's possibly dashed or
            // widened stroke on the graphics context.
            g.setStroke(Primitive.defaultStroke);
            // Рисуем текущую точку (в 0...t.size())
            if ((t.getCurrent() != null) && (s > t.getCurrent())) {
                paintFlag(t.getNodes().get(t.getCurrent()), map, g, vp2, vp3);
            }

            Route r = t.getRoute();
            if (r != null && r.getAreaRouteGeom() != null) {
                // The route area is a geometry text string. A parse failure surfaces as
                // SQLException and is only printed, so the rest of the track still paints.
                try {
                    paintRoute(r, map, g, vp2, t);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        if (t.getListGeometry() != null) {
            for (Geometry g1 : t.getListGeometry()) {
                // Extra geometries are filled in the track colour with alpha 50, so the map stays
                // visible beneath them.
                paintPolygon(g1, map, g, vp2, vp3, cr, 50);
            }
        }

        // Задаем карту полигонов
        mapV.put(t, lp);

        // Obstacles are cleared for each painted track, so after doPaint only the obstacles of the
        // last painted track remain in pp. listTrkpts keeps collecting points from every track.
        if (pp != null) {
            pp.removeAllObstacle();
            for (TrackAllWithPeriods.Period tp : parkingPoints) {
                if (tp.getId() == t.getId() && tp.getTrkpt() != null) {
                    listTrkpts.add(tp.getTrkpt());
                    // Only periods starting at a node index inside the track become obstacles.
                    // Points of a track with no nodes never do.
                    if (tp.getBegin() < t.getNodes().size()) {
                        pp.addObstacle(tp.getTrkpt());
                    }
                }
                if (tp.getId() == t.getId() && tp.getTrkptstatus() != null) {
                    listTrkpts.add(tp.getTrkptstatus());
                    if (tp.getBegin() < t.getNodes().size()) {
                        pp.addObstacle(tp.getTrkptstatus());
                    }
                }
            }
        }
        // The list handed to soundPainter is replaced for each track, so the filter of the last
        // painted track is the one in effect when soundPainter paints.
        if (soundPainter != null) {
            List<SoundItem> l = new ArrayList<SoundItem>();
            for (SoundItem i : listSoundItems) {
                soundItems.add(i);
                if (i.getIndex() < t.getNodes().size()) {
                    l.add(i);
                }
            }
            soundPainter.setListSoundItems(l);
        }

    }

    /**
     * Отрисовывает данные от начальной точке до конечной
     *
     * @param t - трек
     * @param g
     * @param lp
     * @param trUI
     */
    public void paintpath(TrackNDData t, Graphics2D g, Rectangle2D vp2,
                    Rectangle2D vp3, int from, int s, JXMapViewer map, Point2D pointFrom, int selb, int sele, List<Integer> selPoint,
                    HashMap<Integer, Polygon> lp, TrackUI trUI) {
        // счетчик отрезков: стрелка направления рисуется на каждом седьмом
        int k = from + 3;

        // from is reused as the index of the last drawn node, so each segment runs from that node
        // to the current one. Skipped nodes are bridged by a single longer segment.
        for (int i = from + 1; i < s; i++) {

            Point2D pointTo = map.getTileFactory().
                            geoToPixel(new GeoPosition(t.getNodes().get(i).getLat(),
                            t.getNodes().get(i).getLon()), map.getZoom());

            // Если следующая точка слишком близко находится от последней отрисованной, то
            // пропускаем ее.
            double d = pointFrom.distance(pointTo);
            // Selection highlighting is off in only-current mode, because the whole drawn range is
            // already the selection.
            boolean selFrom = !t.isOnlyCurrent() && (from >= selb && (from) < sele);
            boolean selEnd = !t.isOnlyCurrent() && (i >= selb && (i) < sele);

            // A node is drawn when it is farther than accuracyOfPaint pixels from the last drawn
            // node, or when it crosses a selection boundary, or when it is the first or last node.
            // With a threshold of 8 pixels, a node 3 pixels away is skipped, and one 10 pixels
            // away is joined straight from the last drawn node.
            if (d > accuracyOfPaint || selFrom != selEnd || i == from + 1
                            || i == s - 1) {

                // The polygon is stored under i - 1, and nodes i - 1 and i supply the style
                // conditions. The drawn line still starts at the pixel of node from. paint returns
                // null when the line is off screen.
                lp.put(i - 1, paint(t.getNodes().get(i - 1), t.getNodes().get(i), pointFrom, pointTo, map, g, vp2,
                                vp3, selFrom, selPoint.contains(from), trUI, ((k % 7 == 0))));
                from = i;
                pointFrom = pointTo;

                k++;
            } else {
                // A selected point that is too close to draw still moves the anchor. The marker is
                // painted at the last drawn node against vp2 only, and the next segment then
                // starts at node i.
                if (selPoint.contains(i) && trUI.getShowPoint().equals(1)) {
                    paintPoint(map, g, trUI.getPointUI(), pointFrom, t.getNodes().get(from), vp2, selFrom,
                                    selPoint.contains(from));
                    from = i;
                    pointFrom = pointTo;
                }
            }
        }

    }

    public void paintPolygon(Geometry polygon, JXMapViewer map, Graphics2D g, Rectangle2D vp2,
                    Rectangle2D vp3, Color c, int k) {
        // k is the alpha value, 0 to 255, applied to the given colour.
        Color cc = new Color(c.getRed(), c.getGreen(), c.getBlue(), k);
        // Parts of a multipolygon are only filled. A single geometry is outlined and then filled.
        if (polygon instanceof MultiPolygon) {
            MultiPolygon mp = (MultiPolygon) polygon;
            for (org.postgis.Polygon p2 : mp.getPolygons()) {
                Polygon pp = new Polygon();
                for (int i = 0; i < p2.numPoints(); i++) {
                    Point p = p2.getPoint(i);
                    Point2D point = map.getTileFactory().
                                    geoToPixel(new GeoPosition(p.y, p.x), map.getZoom());
                    // Coordinates are offset by vp2 only, so a polygon visible only through the
                    // wrapped viewport vp3 is placed off screen.
                    pp.addPoint((int) (point.getX() - vp2.getX()),
                                    (int) (point.getY() - vp2.getY()));
                }
                g.setColor(cc);
                g.fillPolygon(pp);
            }
        } else {
            Polygon pp = new Polygon();
            for (int i = 0; i < polygon.numPoints(); i++) {
                Point p = polygon.getPoint(i);
                Point2D point = map.getTileFactory().
                                geoToPixel(new GeoPosition(p.y, p.x), map.getZoom());
                pp.addPoint((int) (point.getX() - vp2.getX()),
                                (int) (point.getY() - vp2.getY()));
            }
            g.setColor(cc);
            g.drawPolygon(pp);
            g.fillPolygon(pp);
        }
    }

    public Polygon getPolygonGP() {
        // Triangle 34 pixels wide and 30 pixels tall around the origin, with its apex at (0, 15),
        // pointing down in screen coordinates.
        Polygon p = new Polygon();
        p.addPoint(17, -15);
        p.addPoint(0, +15);
        p.addPoint(-17, -15);
        return p;
    }

    /**
     * Рисуем маршрут в зоне видимости
     *
     * @param r
     * @param map
     * @param g
     * @param vp2
     * @param t
     * @throws SQLException
     */
    protected void paintRoute(Route r, T map, Graphics2D g, Rectangle2D vp2, TrackNDData t) throws SQLException {
        if (r != null && r.getAreaRouteGeom() != null) {
            Geometry currentPolygon = null;
            // The area is geometry text: anything containing MULTIPOLYGON is parsed as a
            // multipolygon and everything else as a single polygon. Both constructors throw
            // SQLException when the text cannot be parsed.
            if (r.getAreaRouteGeom().contains("MULTIPOLYGON")) {
                currentPolygon = new MultiPolygon(r.getAreaRouteGeom());
            } else {
                currentPolygon = new org.postgis.Polygon(r.getAreaRouteGeom());
            }

            // The route area is drawn in red with alpha 150, stronger than the extra geometries of
            // the track.
            RoutePainter.paintPolygon(currentPolygon, map, g, vp2, Color.RED, 150);
        }
    }

    /**
     * Отображение точки
     *
     * @param map
     * @param g
     * @param point
     * @param p
     */
    protected void paintPoint(JXMapViewer map, Graphics2D g, TrackPointUI p, Point2D point, AbstractNDData data, Rectangle2D vp, boolean select, boolean selectFrom) {
        // Первая точка
        Color colorLine = new Color(Utils.getColorWithConditions(data, null,
                        p.getColorLineConditions(), p.getColorLine()));

        // Each style value is resolved against the conditions for this node alone, with no second
        // node, and falls back to the plain TrackPointUI value.
        Color colorFill = new Color(Utils.getColorWithConditions(data, null,
                        p.getColorFillConditions(), p.getColorFill()));

        int opaque = Utils.getIntegerWithConditions(data, null,
                        p.getOpaqueConditions(), p.getOpaque());

        int diameter = Utils.getIntegerWithConditions(data, null,
                        p.getDiameterConditions(), p.getDiameter());

        Color w = new Color(colorLine.getRed(), colorLine.getGreen(),
                        colorLine.getBlue(), opaque);
        // A selected node, or a node flagged as a segment start or the track end, gets a darker
        // outline.
        if ((select) || (selectFrom)) {
            w = w.darker().darker();
        }
        if (selectFrom) {
            // For example, a diameter of 6 at world x 100 with a viewport at x 40 becomes 12, and
            // the oval's left edge lands at 100 - 40 - 6 = 54.
            diameter = diameter * 2;
        }
        g.setColor(w);
        // A plain 1-pixel stroke is used, so a wide line stroke from paintLine does not thicken
        // the outline.
        g.setStroke(new BasicStroke());
        g.drawOval((int) (point.getX() - vp.getX() - diameter / 2),
                        (int) (point.getY() - vp.getY() - diameter / 2), diameter, diameter);

        w = new Color(colorFill.getRed(), colorFill.getGreen(),
                        colorFill.getBlue(), opaque);
        g.setColor(w);
        // The fill uses the same box as the outline and is drawn after it, so it covers the
        // outline's inner half.
        g.fillOval((int) (point.getX() - vp.getX() - diameter / 2),
                        (int) (point.getY() - vp.getY() - diameter / 2), diameter, diameter);
    }

    /**
     * Отображение линии
     *
     * @param map
     * @param g
     * @param tUI
     * @param point1
     * @param point2
     */
    protected Polygon paintLine(JXMapViewer map, Graphics2D g, TrackLineUI tUI, AbstractNDData data1, AbstractNDData data2,
                    Point2D point1, Point2D point2, Rectangle2D vp, boolean select, boolean st) {
        // 2. цвет
        Color c = new Color(Utils.getColorWithConditions(data1, data2,
                        tUI.getColorConditions(), tUI.getColorLine()));

        // 1. Получаем стиль
        float w = Utils.getFloatWithConditions(data1, data2, tUI.getWidthConditions(),
                        tUI.getWidth());
        // Width, dash and opacity are each resolved from the conditions on both end nodes, falling
        // back to the plain TrackLineUI values.
        Float[] d = Utils.getFloatArrayWithConditions(data1, data2,
                        tUI.getDashConditions(), tUI.getDash());

        Integer o = Utils.getIntegerWithConditions(data1, data2,
                        tUI.getOpaqueConditions(), tUI.getOpaque());

        // A null dash array gives BasicStroke a solid line. Otherwise the boxed Float values are
        // copied into the primitive array the stroke requires.
        float[] ff = null;
        if (d != null) {
            ff = new float[d.length];
            for (int i = 0; i < d.length; i++) {
                ff[i] = d[i];
            }
        }
        Color cc = new Color(c.getRed(), c.getGreen(), c.getBlue(), o);

        // A selected segment is darkened twice and made 5 pixels wider, so it stands out from the
        // rest of the track.
        if (select) {
            cc = cc.darker().darker();
            w = w + 5;
        }
        BasicStroke s = new BasicStroke(w, BasicStroke.CAP_ROUND, BasicStroke.JOIN_MITER,
                        10F, ff, 0F);
        g.setColor(cc);
        g.setStroke(s);
        g.drawLine((int) (point1.getX() - vp.getX()),
                        (int) (point1.getY() - vp.getY()),
                        (int) (point2.getX() - vp.getX()),
                        (int) (point2.getY() - vp.getY()));
        // Hit polygon: the segment widened by 5 pixels along the diagonal at each end. It is built
        // in world pixels, not viewport pixels, so include must be given world coordinates.
        Polygon p1 = new Polygon();
        p1.addPoint((int) (point2.getX() - 5), (int) (point2.getY() + 5));
        p1.addPoint((int) (point2.getX() + 5), (int) (point2.getY() - 5));
        p1.addPoint((int) (point1.getX() + 5), (int) (point1.getY() - 5));
        p1.addPoint((int) (point1.getX() - 5), (int) (point1.getY() + 5));
        // The arrow is drawn at the segment end, pointing along the bearing between the two nodes,
        // and is filled with the line colour darkened twice.
        if (st) {
            Double angle = TrackInRealTime2.getAngle(data1, data2);
            paintS(g, point2, angle, cc, cc.darker().darker(), vp);
        }
        return p1;
    }

    /**
     * Отображение точки или сегмента
     *
     * @param map - карта
     * @param g - интерфейс
     * @param point - координаты точки
     */
    protected Polygon paint(AbstractNDData from, AbstractNDData to, Point2D pointFrom, Point2D point,
                    JXMapViewer map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3, boolean select,
                    boolean selectFrom, TrackUI trUI, boolean s) {

        // Lines and points are toggled independently by showLine and showPoint, where 1 means on.
        // Both can be drawn for one segment.
        TrackPointUI p = null;
        TrackLineUI tUI = null;
        // 1. Принятие решения об отображении линии или точки
        if (trUI.getShowPoint().equals(1)) {
            p = trUI.getPointUI();
            // Each viewport copy is checked in turn, so a node near the wrap seam is drawn in
            // whichever copy shows it.
            if (vp2.contains(pointFrom)) {
                paintPoint(map, g, p, pointFrom, from, vp2, select, selectFrom);
            }

            if (vp3.contains(pointFrom)) {
                paintPoint(map, g, p, pointFrom, from, vp3, select, selectFrom);
            }
        }
        Polygon p1 = null;
        if (trUI.getShowLine().equals(1)) {
            tUI = trUI.getLineUI();
            if (vp2.intersectsLine(pointFrom.getX(), pointFrom.getY(), point.getX(), point.getY())) {
                p1 = paintLine(map, g, tUI, from, to, pointFrom, point, vp2, select, s);
            }
            if (vp3.intersectsLine(pointFrom.getX(), pointFrom.getY(), point.getX(), point.getY())) {
                // When the segment intersects both viewport copies, the polygon from vp3 replaces
                // the one from vp2.
                p1 = paintLine(map, g, tUI, from, to, pointFrom, point, vp3, select, s);
            }

        }
        // Null when lines are hidden or the segment misses both viewports. include skips such
        // entries.
        return p1;

    }

    /**
     * Отрисовка стрелки направления движения
     *
     * @param g - интерфейс
     * @param point2 - точка
     * @param angle
     * @param cz
     * @param cl
     */
    protected void paintS(Graphics2D g, Point2D point2, Double angle,
                    Color cl, Color cz, Rectangle2D vp) {
        // The angle is in degrees. An angle of zero, negative or null draws no arrow.
        if ((angle != null) && (angle > 0)) {

            int x = (int) (point2.getX() - vp.getX());
            int y = (int) (point2.getY() - vp.getY());

            // The origin is moved to the arrow tip and rotated by angle plus 180 degrees, so the
            // polygon can be described in local coordinates.
            g.translate(x, y);

            g.rotate(Math.toRadians(angle + 180));

            Polygon p = new Polygon();
            //+180 градусов
            p.addPoint(0, 8);
            p.addPoint(-3, 0);
            p.addPoint(0, 2);
            p.addPoint(3, 0);
            p.addPoint(0, 8);

            Color c = cl;
            // The outline is the brightened line colour, and cz fills the body.
            Color c2 = c.brighter().brighter();
            g.setColor(c2);
            g.drawPolygon(p);
            g.setColor(cz);
            g.fillPolygon(p);

            // The rotation and translation are undone in reverse order, restoring the caller's
            // transform for the next segment.
            g.rotate(-Math.toRadians(angle + 180));

            g.translate(-x, -y);
        }
    }

    /**
     * Отображение флага
     *
     * @param current
     * @param vp3
     * @param vp2
     * @param map
     * @param g
     */
    public void paintFlag(AbstractNDData current, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3) {

        // Only vp2 is used for placement, so a current node seen only through the wrapped copy vp3
        // is drawn off screen.
        Point2D pointFrom = map.getTileFactory().
                        geoToPixel(new GeoPosition(current.getLat(), current.getLon()), map.getZoom());
        int x = (int) (pointFrom.getX() - vp2.getX());
        int y = (int) (pointFrom.getY() - vp2.getY());

        // The origin is shifted so the flag shape can be drawn around its foot at (0, 0).
        g.translate(x, y);

        paintFlag(g);

        g.translate(-x, -y);

    }

    public void paintFlag(Graphics2D g) {

        Polygon p = new Polygon();
        // The pole runs from the node up 25 pixels, and a triangular pennant points right between
        // 15 and 25 pixels above it.
        p.addPoint(0, 0);
        p.addPoint(0, -25);
        p.addPoint(10, -20);
        p.addPoint(0, -15);
        g.setColor(Color.BLUE);
        g.drawPolygon(p);
        g.fillPolygon(p);
    }

    @Override
    public void setValue(IMapValue mapValueWithTrack) {
        // Throws ClassCastException for any other IMapValue, because getTracks and paintTrack need
        // the track-specific value.
        this.value = (MapValueWithTrack) mapValueWithTrack;
    }
}
