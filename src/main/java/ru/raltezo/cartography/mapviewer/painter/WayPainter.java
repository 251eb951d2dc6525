package ru.raltezo.cartography.mapviewer.painter;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.cartography.mapviewer.MapValue;
import ru.branerix.ws.objects.cartography.entities.Way;

/**
 * Прорисователь путей (трасс)
 *
 * @param <T> карта
 */
public class WayPainter<T extends JXMapViewer> extends MapViewPainter<T> {
    /**
     * Поставляемые координаты
     */
    protected MapValue value;
    /**
     * Точность прорисовки
     */
    static double accuracyOfPaint = 8; // px

    /**
     * Метод прорисовки
     *
     * @param g      графика
     * @param map    карта
     * @param width  ширина
     * @param height высота
     */
    @Override
    public synchronized void doPaint(Graphics2D g, T map, int width, int height) {
        Rectangle viewportBounds = map.getViewportBounds();
        int zoom = map.getZoom();
        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
        int tileSize = map.getTileFactory().getTileSize(zoom);
        Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize,
                sizeInTiles.height * tileSize);
        double vpx = viewportBounds.getX();
        while (vpx < 0) {
            vpx += sizeInPixels.getWidth();
        }
        while (vpx > sizeInPixels.getWidth()) {
            vpx -= sizeInPixels.getWidth();
        }
        Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(),
                viewportBounds.getWidth(), viewportBounds.getHeight());
        java.awt.geom.Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(),
                viewportBounds.getWidth(), viewportBounds.getHeight());
        // Nothing to draw until setValue has given data with a way list; one settings object is
        // used for every way.
        if ((value == null) || (value.getListWay() == null)) {
            return;
        }
        WayViewSettings v = value.getWayViewSetting();
        for (int j = 0; j < value.getListWay().size(); j++) {
            Way w = value.getListWay().get(j);
            paintTrack(w, map, g, vp2, vp3, v);
        }
        return;
    }

    /**
     * Рисует трассу
     *
     * @param w  Way
     * @param map РКарта
     * @param g  Графика
     * @param vp2 vp2
     * @param vp3 vp3
     * @param v  v
     */
    protected void paintTrack(Way w, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3,
                              WayViewSettings v) {
        // A way with one node sets up the stroke but draws nothing, because the loop starts at 1.
        if (w.getNodes() == null || w.getNodes().length <= 0) {
            return;
        }
        int nodeCount = w.getNodes().length;
        int from = 0;
        Point2D pointFrom = map.getTileFactory().geoToPixel(new GeoPosition(w.getNodes()[from].getLat(),
                w.getNodes()[from].getLon()), map.getZoom());
        g.setStroke(v.getStroke());
        // Stroke, antialiasing and colour are set on the shared Graphics2D and are not restored,
        // so painters that run afterwards inherit them.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(v.getColorLine());
        for (int i = 1; i < nodeCount; i++) {
            Point2D pointTo = map.getTileFactory().geoToPixel(new GeoPosition(w.getNodes()[i].getLat(),
                    w.getNodes()[i].getLon()), map.getZoom());
            double d = pointFrom.distance(pointTo);
            // A node closer than accuracyOfPaint px to the last drawn point is skipped and the
            // start point stays put, so a long run of short steps is still drawn as one line once
            // it has gone far enough; a final short piece at the end is never drawn.
            if (d > accuracyOfPaint) {
                paint(pointFrom, pointTo, map, g, vp2, vp3);
                from = i;
                pointFrom = pointTo;
            }
        }
        return;
    }

    /**
     * Рисует отрезок трассы
     *
     * @param pointFrom Point2D
     * @param point     Point2D
     * @param map       РКарта
     * @param g         Графика
     * @param vp2       vp2
     * @param vp3       vp3
     */
    protected void paint(Point2D pointFrom, Point2D point, T map, Graphics2D g, Rectangle2D vp2,
                         Rectangle2D vp3) {
        // A segment is drawn if any part of it lies inside the view, even when both ends are
        // outside.
        if (vp2.intersectsLine(pointFrom.getX(), pointFrom.getY(), point.getX(), point.getY())) {
            g.drawLine((int) (point.getX() - vp2.getX()), (int) (point.getY() - vp2.getY()),
                    (int) (pointFrom.getX() - vp2.getX()), (int) (pointFrom.getY() - vp2.getY()));
        }
        // Draws again against the viewport shifted one world width, so tracks still show across
        // the wrap edge.
        if (vp3.intersectsLine(pointFrom.getX(), pointFrom.getY(), point.getX(), point.getY())) {
            g.drawLine((int) (point.getX() - vp3.getX()), (int) (point.getY() - vp3.getY()),
                    (int) (pointFrom.getX() - vp3.getX()), (int) (pointFrom.getY() - vp3.getY()));
        }
    }

    /**
     * Передает карте отображаемые данные
     *
     * @param mapValueWithTrack MapValueWithTrack
     */
    @Override
    public void setValue(MapValue mapValueWithTrack) {
        value = mapValueWithTrack;
    }
}
