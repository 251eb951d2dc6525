package ru.raltezo.cartography.mapviewer.painter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.cartography.mapviewer.MapValue;
import ru.branerix.ws.objects.cartography.entities.Way;

/**
 * Прорисователь полигонов
 *
 * @param <T> карта
 */

public class PolygonPainter<T extends JXMapViewer> extends MapViewPainter<T> {

    /**
     * Данные карты
     */
    MapValue value;

    /**
     * Метод прорисовки
     *
     * @param g      графика
     * @param map    карта
     * @param width  ширина
     * @param height высота
     */
    @Override
    public void doPaint(Graphics2D g, T map, int width, int height) {
        Rectangle viewportBounds = map.getViewportBounds();
        int zoom = map.getZoom();
        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
        int tileSize = map.getTileFactory().getTileSize(zoom);
        Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize,
                sizeInTiles.height * tileSize);
        // Wraps the viewport's x into the range 0..world width, so that points from geoToPixel,
        // which lie in one world copy, line up with the screen after the wrap.
        double vpx = viewportBounds.getX();
        while (vpx < 0) {
            vpx += sizeInPixels.getWidth();
        }
        while (vpx > sizeInPixels.getWidth()) {
            vpx -= sizeInPixels.getWidth();
        }
        Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(),
                viewportBounds.getWidth(), viewportBounds.getHeight());
        // The same viewport shifted one world width left, for the copy of the map that shows when
        // the view crosses the wrap edge; polygons here are only drawn against vp2.
        Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(),
                viewportBounds.getWidth(), viewportBounds.getHeight());
        // Nothing to draw until setValue has given data with a zone list; the viewport is still
        // computed first.
        if (value == null || value.getListZone() == null) {
            return;
        }
        for (Way w : value.getListZone()) {
            paint(w, map, g, vp2, vp3);
        }
        return;
    }

    /**
     * Рисует одиночный полигон
     *
     * @param w        Way - объект путь
     * @param map      карта
     * @param g        графика
     * @param vp2      координаты видимой части карты
     * @param vp3      крадинаты видимой части карты зеркальное значение
     * @param colorPixel цвет заливки
     * @param colorLine цвет линий
     */
    protected void paintPolygon(Way w, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3,
                                Color colorPixel, Color colorLine) {
        Polygon pp = new Polygon();
        for (int ii = 0; ii < w.getNodes().length; ii++) {
            Point2D point = map.getTileFactory().geoToPixel(new GeoPosition(w.getNodes()[ii].getLat(), w.getNodes()[ii].getLon()), map.getZoom());
            // Screen position is world pixel minus the wrapped viewport origin; a zone whose
            // pixels lie one world width away from vp2 lands off screen.
            int x = (int) (point.getX() - vp2.getX());
            int y = (int) (point.getY() - vp2.getY());
            pp.addPoint(x, y);
        }
        // Outline is drawn before the fill, so the fill colour covers the inner half of the border
        // line.
        g.setColor(colorLine);
        g.drawPolygon(pp);
        GeneralPath path = new GeneralPath(pp);
        g.setColor(colorPixel);
        g.fill(path);
    }

    /**
     * Рисует полигон с настройками отображения полигонов
     *
     * @param w        Way - объект путь
     * @param map      карта
     * @param g        графика
     * @param vp2      координаты видимой части карты
     * @param vp3      крадинаты видимой части карты зеркальное значение
     */
    protected void paint(Way w, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3) {
        // Zones that are null or have no nodes are skipped; an empty node array still reaches
        // paintPolygon and draws an empty polygon.
        if (w == null || w.getNodes() == null) {
            return;
        }
        // Colours come from the shared polygon settings, so every zone looks the same; a null
        // settings object here fails with NullPointerException.
        WayViewSettings v = value.getPolygonViewSetting();
        paintPolygon(w, map, g, vp2, vp3, v.getColorPixel(), v.getColorLine());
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
