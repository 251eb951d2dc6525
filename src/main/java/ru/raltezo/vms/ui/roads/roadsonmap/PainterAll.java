/*
 * Draws every road polygon of a MapValueAll in its group colour, labels each road with its name at
 * low zoom, and marks the alarm position with a red flag. doPaint first normalises the viewport's
 * x offset to within one world width. Geo-to-pixel coordinates then become screen coordinates by
 * subtracting the viewport origin.
 */
package ru.raltezo.vms.ui.roads.roadsonmap;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.apache.log4j.Logger;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Point;

import ru.raltezo.vms.ui.route.routegeom.NewRoutePainter;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class PainterAll<T extends JXMapViewer> extends NewRoutePainter<JXMapViewer>{

	private static Logger logger = Logger.getLogger(PainterAll.class);
	private MapValueAll valueAll;

	public MapValueAll getValueAll() {
		return valueAll;
	}

	public void setValueAll(MapValueAll valueAll) {
		this.valueAll = valueAll;
	}

	@Override
	public void doPaint(Graphics2D g, JXMapViewer map, int width, int height) {
		Rectangle viewportBounds = map.getViewportBounds();

		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);

		Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize,
				sizeInTiles.height * tileSize);
		double vpx;
		// Wraps the x offset into the range of one map width; for example, with a 1024-pixel
		// world, -100 becomes 924.
		for (vpx = viewportBounds.getX(); vpx < 0; vpx += sizeInPixels
				.getWidth()) {
		}
		while (vpx > sizeInPixels.getWidth()) {
			vpx -= sizeInPixels.getWidth();
		}
		Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());
		
		if (valueAll!=null && valueAll.getList()!=null && valueAll.getList().size()>0){
		for (RoadWAExt r:valueAll.getList()){
			// Roads without a polygon are skipped entirely, even if they have a line.
			if (r.getCurrentPolygon()!=null){
				Color c=valueAll.getColor(r); 
						paintPolygon(r.getCurrentPolygon(), map, g, vp2,c, 150);
				// Below zoom 12 the name is drawn at the first point of the line, or at the first
				// point of the polygon when there is no line.
				if (map.getZoom()<12){
					Point p=null;
					if (r.getCurrentLine()!=null){
						p=r.getCurrentLine().getPoint(0);
					} else
					if (r.getCurrentPolygon()!=null){
						p=r.getCurrentPolygon().getPoint(0);
					}
					if (p!=null){
						 Point2D point = map.getTileFactory().geoToPixel(
						new GeoPosition(p.getY(), p.getX()),
						map.getZoom());
					
				 int x = (int) (point.getX() - vp2.getX());
				 int y = (int) (point.getY() - vp2.getY());
				 // The origin is moved to the point for drawing and moved back afterwards, so
				 // later drawing is not shifted.
				 g.translate(x, y);
				 g.setColor(Color.BLACK);
					g.drawString(r.getName(), 0, 0);
					g.translate(-x, -y);
				  }
				}
			}
		}
		}
		// The alarm flag is drawn after all roads, so it lies on top of them.
		if (valueAll!=null && valueAll.getAlarm()!=null){
			Point2D point = map.getTileFactory().geoToPixel(
					valueAll.getAlarm(),
					map.getZoom());
			
			 int x = (int) (point.getX() - vp2.getX());
			 int y = (int) (point.getY() - vp2.getY());
			 g.translate(x, y);
			 g.setColor(Color.BLACK);
			 paintNode(g, map);
			 g.translate(-x, -y);
			
		}
		
		
	}

	/**
	 * Draws a flag whose pole bottom sits at the current origin, so the caller must translate to
	 * the alarm pixel first; it always returns false.
	 */
	public boolean paintNode(Graphics2D g, JXMapViewer map){
		Polygon p=new Polygon();
		p.addPoint(0, -15);
		p.addPoint(-15,-15);
		p.addPoint(-15,-25);
		p.addPoint(1,-25);
		p.addPoint(1,0);
		g.setColor(Color.BLACK);
		g.drawPolygon(p);
		g.setColor(Color.RED);
		g.fillPolygon(p);
		return false;
	}
}
