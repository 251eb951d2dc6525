package ru.raltezo.cartography.mapviewer.painter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.util.HashMap;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.cartography.mapviewer.MapValue;
import ru.raltezo.cartography.mapviewer.MapViewer;

/**
 * Прорисователь масштабной линейки
 *
 * @param <T> класс Карты
 */
public class ScalePainter<T extends JXMapViewer> extends MapViewPainter<T> {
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
        int zoom = map.getZoom();
        // No ruler until setMapViewer has been called and the viewer has a table keyed by zoom
        // level.
        if (viewer == null || viewer.getMetMilOnZoomM() == null) {
            return;
        }
        Rectangle viewportBounds = map.getViewportBounds();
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
        // получаем координаты точки у левого верхнего угла на экране
        int x = 10;
        int y = 30;
        Point2D p = new Point((x + (int) vpx), (y + (int) viewportBounds.getY()));
        GeoPosition gp = map.getTileFactory().pixelToGeo(p, zoom);
        // Each entry is read as {metres Double, feet Double, metres label, feet label}; a zoom
        // with no entry gives null and fails on oo[0].
        Object[] oo = (Object[]) viewer.getMetMilOnZoomM().get(zoom);
        GeoPosition[] gg = calcGeopozition(gp, (Double) oo[0], (Double) oo[1]);

        GeoPosition g2 = gg[0];
        java.awt.geom.Point2D p2 = map.getTileFactory().geoToPixel(g2, zoom);
        // Ruler length in pixels is the horizontal pixel distance to the point shifted east by
        // that many metres, cast down to int.
        double d = p2.getX() - p.getX();
        int length1 = (int) d;
        GeoPosition g3 = gg[1];
        java.awt.geom.Point2D p3 = map.getTileFactory().geoToPixel(g3, zoom);
        d = p3.getX() - p.getX();
        int length2 = (int) d;

        // Shifts the origin so paint draws relative to the ruler start, then shifts back so later
        // painters see the original transform.
        g.translate(x, y);
        paint(g, zoom, length1, length2, (String) (oo[2]), (String) (oo[3]));
        g.translate(-x, -y);


    }

    /**
     * Длина градуса долготы в км в зависимости от широты
     * широта - значение
     */
    public static HashMap<Integer, Double> maps = new HashMap<Integer, Double>();
    /**
     * Линия по умолчанию
     */
    public static Stroke defaultStroke;

    // Длина градуса долготы в км для широт с шагом 15 градусов
    static {
        // Table for the linear interpolation in calcKmOmDegree; it needs keys every 15 degrees
        // from 0 to 90, or maps.get returns null there.
        maps.put(0, 111.32);
        maps.put(15, 107.551);
        maps.put(30, 96.486);
        maps.put(45, 78.847);
        maps.put(60, 55.8);
        maps.put(75, 28.902);
        maps.put(90, 0.0);
        defaultStroke = new BasicStroke(1.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
    }

    /**
     * Вычисление geoposition на расстоянии m метров и mil футов от точки по долготе
     */
    private GeoPosition[] calcGeopozition(GeoPosition gp, double m, double mil) {
        // For 45 degrees this gives 78.847 km, so 1000 m is about 1000 / 78847 ≈ 0.0127 degrees of
        // longitude; 3280.84 is feet per kilometre.
        double km = calcKmOmDegree(gp.getLatitude()) * 1; // 1 degree
        double mm = (m / (1000.0 * km));
        double mi = (mil / (3280.84 * km));
        GeoPosition gp1 = new GeoPosition(gp.getLatitude(), gp.getLongitude() + mm);
        GeoPosition gp2 = new GeoPosition(gp.getLatitude(), gp.getLongitude() + mi);
        GeoPosition[] gp3 = new GeoPosition[]{gp1, gp2};
        return gp3;
    }

    /**
     * Вычисление км в градусе долготы на заданной широте
     *
     * @param latit Double
     * @return double
     */
    public static double calcKmOmDegree(Double latit) {
        // Interpolates between the table points around |lat|. For 50: i=60, k=45, k1=5/15,
        // k2=10/15, giving 55.8·1/3 + 78.847·2/3 ≈ 71.16 km. At lat 0, i stays 15 and k is 0,
        // which still gives 111.32.
        double lat = Math.abs(latit);
        int i = 15;
        // Stops at the first multiple of 15 that is at least |lat|; above 90 it passes the last
        // key and maps.get returns null.
        while (i < lat) {
            i += 15;
        }
        int k = i - 15;
        double k1 = (Math.abs(k - lat) / 15.0);
        double k2 = (Math.abs(i - lat) / 15.0);
        double km = (maps.get(i) * k1) + (maps.get(k) * k2);
        return km;
    }

    /**
     * Отражение на экране
     *
     * @param g       Graphics2D
     * @param zoom    int
     * @param length1 int
     * @param length2 int
     * @param s1      String
     * @param s2      String
     */
    private void paint(Graphics2D g, int zoom, int length1, int length2, String s1,
                       String s2) {
        g.setColor(Color.BLACK);
        g.setStroke(defaultStroke);
        g.drawLine(0, -15, 0, 0);
        g.drawLine(0, 0, length1, 0);
        g.drawLine(length1, -15, length1, 0);
        Font f = g.getFont();
        // The label uses a font 2 points smaller, and the original font is put back afterwards.
        g.setFont(new Font(f.getFontName(), f.getStyle(), f.getSize() - 2));
        // Only the metric ruler is drawn; length2 and s2 are taken but not used.
        g.drawString(s1, 3, -2);
        g.setFont(f);
    }

    /**
     * Ссылка на класс карты
     */
    private MapViewer viewer;

    /**
     * Передаем ссылку на класс карты
     *
     * @param mv MapViewer
     */
    public void setMapViewer(MapViewer mv) {
        viewer = mv;
    }

    /**
     * Передает карте отображаемые данные
     *
     * @param mapValueWithTrack MapValueWithTrack
     */
    @Override
    public void setValue(MapValue mapValueWithTrack) {
    }
}
