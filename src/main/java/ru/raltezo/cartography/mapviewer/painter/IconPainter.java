/*
 * Draws each icon of the map data centred on its geographic point. Points are converted to world
 * pixels at the current zoom and shifted by the viewport.
 */
package ru.raltezo.cartography.mapviewer.painter;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.cartography.mapviewer.MapValue;

/**
 * Прорисователь значков, центрированных на своих точках
 *
 * @param <T> класс карты
 */
public class IconPainter<T extends JXMapViewer> extends MapViewPainter<T> {

    /**
     * Данные карты
     */
    MapValue value;

    @Override
    public void doPaint(Graphics2D g, T map, int width, int height) {
        if (value == null || value.getListIcons() == null) {
            return;
        }
        Rectangle viewportBounds = map.getViewportBounds();
        int zoom = map.getZoom();
        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
        // World width in pixels: 4 tiles of 256 give 1024.
        double worldWidth = sizeInTiles.getWidth() * map.getTileFactory().getTileSize(zoom);
        // the viewport is wrapped into one copy of the world, where geoToPixel places the points
        double vpx = viewportBounds.getX();
        // Wraps the viewport x into one world width: with a width of 1024, -100 becomes 924 and
        // 1500 becomes 476.
        while (vpx < 0) {
            vpx += worldWidth;
        }
        while (vpx > worldWidth) {
            vpx -= worldWidth;
        }
        for (IconOnMap m : value.getListIcons()) {
            Point2D point = map.getTileFactory().geoToPixel(m.getPoint(), zoom);
            Image img = m.getImg();
            if (img != null) {
                int x = (int) (point.getX() - vpx);
                int y = (int) (point.getY() - viewportBounds.getY());
                // Subtracting half the image size puts the image's centre on the point.
                g.drawImage(img, x - img.getWidth(null) / 2, y - img.getHeight(null) / 2, map);
            }
        }
    }

    @Override
    public void setValue(MapValue mapValueWithTrack) {
        // Setting null makes the next paint draw nothing.
        value = mapValueWithTrack;
    }
}
