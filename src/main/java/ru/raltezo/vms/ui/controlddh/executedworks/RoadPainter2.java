/*
 * Paints the road polygon of each executed work in one of four colours chosen by whether the work
 * has a plan and whether transport is attached. The colours come from the MapPropertiesUIColor of
 * the viewer reached through works.value.mapViewer, so that link must be set before painting.
 * Nothing is drawn until setWorks has been given works with a non-null list.
 */
package ru.raltezo.vms.ui.controlddh.executedworks;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import org.jxmapviewer.JXMapViewer;
import org.postgis.Geometry;

import ru.raltezo.vms.ui.controlddh.map.NewRoadPainter;
import ru.branerix.ws.objects.vms.WorksOnMaintenanceOfRoads;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class RoadPainter2<T extends JXMapViewer> extends NewRoadPainter<JXMapViewer> {
    ExecutedWorks works;

    public void setWorks (ExecutedWorks works) {
        this.works = works;
    }

    @Override
    public void doPaint(Graphics2D g, JXMapViewer map, int width, int height) {
        Rectangle viewportBounds = map.getViewportBounds();
        int zoom = map.getZoom();
        Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
        int tileSize = map.getTileFactory().getTileSize(zoom);
        Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);

        // Wraps the viewport x into the range 0 to the world width in pixels, so polygons line up
        // when the map has been scrolled past the wrap edge. Example: with a world width of 1024,
        // x = -100 becomes 924 and x = 1100 becomes 76.
        double vpx = viewportBounds.getX();

        while (vpx < 0) {
            vpx += sizeInPixels.getWidth();
        }

        while (vpx > sizeInPixels.getWidth()) {
            vpx -= sizeInPixels.getWidth();
        }

        Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());

        if (works!=null && works.getMaintenanceOfRoads()!=null) {
            for (WorksOnMaintenanceOfRoads p : works.getMaintenanceOfRoads()) {
                // Each road must be a RoadWAExt, or the cast throws.
                Geometry polygon = ((RoadWAExt)p.getRoad()).getCurrentPolygon();
                Color color = Color.RED;
                // havePlan equal to 1 selects a W_PLAN colour, and any other value selects a
                // WO_PLAN one; a null transport selects WO_TECHNIQUE, and a non-null one selects
                // W_TECHNIQUE. A null havePlan throws NullPointerException.
                if (p.getHavePlan().intValue()==1) {
                    if (p.getTransport()==null) {
                        color = new Color(((MapPropertiesUIColor)works.value.mapViewer.getUIProperties()).getC_W_PLAN_WO_TECHNIQUE());
                    } else {
                        color = new Color(((MapPropertiesUIColor)works.value.mapViewer.getUIProperties()).getC_W_PLAN_W_TECHNIQUE());
                    }
                } else {
                    if (p.getTransport()==null) {
                        color = new Color(((MapPropertiesUIColor)works.value.mapViewer.getUIProperties()).getC_WO_PLAN_WO_TECHNIQUE());
                    } else {
                        color = new Color(((MapPropertiesUIColor)works.value.mapViewer.getUIProperties()).getC_WO_PLAN_W_TECHNIQUE());
                    }
                }
                // Every work is drawn at the same alpha of 150, and the shapes returned by
                // paintPolygon are not kept.
                int alpha = 150;
                paintPolygon(polygon, map, g, vp2, color, alpha);
            }
        }
    }
}
