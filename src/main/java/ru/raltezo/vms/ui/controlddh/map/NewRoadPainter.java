/*
 * Paints every road in ControlDDH.geoms in the road node's own colour, or in red when it has none,
 * drawing selected roads more opaque. The shapes each polygon produced are stored back on the
 * node, and MapViewer.mouseClickedOnMap reads them through getListP for hit-testing.
 */
package ru.raltezo.vms.ui.controlddh.map;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.util.List;

import org.jxmapviewer.JXMapViewer;
import org.postgis.Geometry;

import ru.raltezo.vms.ui.controlddh.ControlDDH;
import ru.raltezo.vms.ui.controlddh.tree.RoadTreeNode;
import ru.raltezo.vms.ui.route.routegeom.NewRoutePainter;

public class NewRoadPainter<T extends JXMapViewer> extends NewRoutePainter<JXMapViewer> {

    ControlDDH controlDDh;

    public void setControlDDh(ControlDDH controlDDh) {
        this.controlDDh = controlDDh;
    }

    @Override
    public void doPaint(Graphics2D g, JXMapViewer map, int width, int height) {
        Rectangle viewportBounds = map.getViewportBounds();
        int zoom = map.getZoom();
        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
        int tileSize = map.getTileFactory().getTileSize(zoom);
        Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);

        // Wraps the viewport x into the range 0 to the world width, as RoadPainter2 does. Example:
        // with a world width of 2048, x = -48 becomes 2000.
        double vpx = viewportBounds.getX();

        while (vpx < 0) {
            vpx += sizeInPixels.getWidth();
        }

        while (vpx > sizeInPixels.getWidth()) {
            vpx -= sizeInPixels.getWidth();
        }

        Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());

        // Nothing is painted until setControlDDh has supplied data with at least one road.
        if (controlDDh!=null && controlDDh.geoms.size()>0) {
            for (RoadTreeNode p : this.controlDDh.geoms.values()) {
                Geometry polygon = p.getCurrentPolygon();
                Color color = Color.RED;
                if (p.getColor()!=null) {
                    color = new Color(p.getColor());
                }
                int alpha = 150;
                // Selected roads are drawn at alpha 200 instead of 150, so they stand out.
                if (p.isSelectOnMap()) {
                    alpha = 200;
                }
                List<Shape> listp = paintPolygon(polygon, map, g, vp2, color, alpha);
                // Replaced on every paint, so click tests match the most recent drawing at the
                // current zoom and position.
                p.setListP(listp);
            }
        }
    }
}
