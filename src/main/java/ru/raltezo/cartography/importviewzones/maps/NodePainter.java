/*
 * Draws a MapValuePoint on a JXMapViewer, reusing WayPainter's track drawing. doPaint computes the
 * viewport moved into the map's first horizontal copy, plus a rectangle one map width to its left,
 * and passes both to every draw call so wrapped maps show shapes on each copy. It paints any
 * intersection ways in green, with a thick stroke for the selected one. It then paints the value
 * by type: a way, an entry point as a polyline with node dots, or imported geometry as ways and
 * node dots.
 */
package ru.raltezo.cartography.importviewzones.maps;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.cartography.exportimport.ObjectGeom;
import ru.raltezo.cartography.importviewzones.MapValuePoint;
import ru.raltezo.cartography.mapviewer.painter.WayPainter;
import ru.raltezo.cartography.mapviewer.painter.WayViewSettings;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

public class NodePainter<T extends JXMapViewer> extends WayPainter<T> {

	public void doPaint(Graphics2D g, T map, int width, int height) {
		if (value == null) return;
		Rectangle viewportBounds = map.getViewportBounds();
		
		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		// Whole map size in pixels, used as the wrap period. For example, 4 by 4 tiles of 256 px
		// give 1024 by 1024.
		Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);

		double viewportX = viewportBounds.getX();
		// Wrap the first tile horizontally
		while (viewportX < 0) {
			viewportX += sizeInPixels.getWidth();
		}
		// Brings the viewport x into the range 0 to width. With width 1024, x = -100 becomes 924,
		// and x = 2100 becomes 1076 and then 52.
		while (viewportX > sizeInPixels.getWidth()) {
			viewportX -= sizeInPixels.getWidth();
		}

		Rectangle2D viewport2 = new Rectangle2D.Double(viewportX, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds
				.getHeight());

		// hack to support wrapped maps
		Rectangle2D viewport3 = new Rectangle2D.Double(viewportX - sizeInPixels.getWidth(), viewportBounds.getY(), viewportBounds
				.getWidth(), viewportBounds.getHeight());

		//перерисовка пересечения дорог
		if(((MapValuePoint)value).getIntersectionWays()!=null) {
			WayViewSettings settings = new WayViewSettings();
			settings.setColorLine(Color.GREEN);
			WayViewSettings selectedSettings = new WayViewSettings();
			selectedSettings.setColorLine(Color.GREEN);
			selectedSettings.setStroke(new BasicStroke(5,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
			Way select = ((MapValuePoint)value).getSelectedWay();
			for(Way w : ((MapValuePoint)value).getIntersectionWays()) {
				// The selected way is matched with equals and gets the 5 px rounded stroke. All
				// other intersection ways use the default settings.
				if(w.equals(select))
					super.paintTrack(w, map, g, viewport2, viewport3, selectedSettings);
				else
					super.paintTrack(w, map, g, viewport2, viewport3, settings);
			}
		}
		if(((MapValuePoint)value).getType() == MapValuePoint.WAY) {
			super.paintTrack(((MapValuePoint)value).getWay(), map, g, viewport2, viewport3, value.getWayViewSetting());
		} else if(((MapValuePoint)value).getType() == MapValuePoint.ENTERPOINT) {
			if(value != null && ((MapValuePoint)value).zonePoint.getNodes()!=null && ((MapValuePoint)value).zonePoint.getNodes().size() > 0) {
				int from = 0;
				List<Node> nn = ((MapValuePoint)value).zonePoint.getNodes();
				Point2D pointFrom = map.getTileFactory().geoToPixel(new GeoPosition(nn.get(from).getLat(), nn.get(from).getLon()), map.getZoom());
				// Red is set before the first dot of the entry-point path.
				g.setColor(Color.red);
				paintPoint(pointFrom,map, g, viewport2, viewport3);

				// Each node is joined to the previous one and then dotted, so n nodes give n-1
				// segments and n dots. A single node gives just one dot.
				for(int i = 1; i < nn.size(); i++) {
					Point2D pointTo = map.getTileFactory().geoToPixel(new GeoPosition(nn.get(i).getLat(), nn.get(i).getLon()), map.getZoom());
					paint(pointFrom, pointTo,map, g, viewport2, viewport3);
					from = i;
					pointFrom = pointTo;
					paintPoint(pointFrom,map, g, viewport2, viewport3);
				}
			}
		} else if(((MapValuePoint)value).getType() == MapValuePoint.IMPORTWAY) {
				ObjectGeom objectGeom = ((MapValuePoint)value).getObjectGeom();
				if(objectGeom != null ) {
					for(ru.branerix.ws.objects.cartography.entities.Way w : objectGeom.getListWay())
						super.paintTrack(w, map, g, viewport2, viewport3, value.getWayViewSetting());
					for(Node n : objectGeom.getListNode()) {
						Point2D point = map.getTileFactory().geoToPixel(new GeoPosition(n.getLat(), n.getLon()), map.getZoom());
						paintPoint(point,map, g, viewport2, viewport3);
					}
				}
			}
	}

	protected void paintPoint(Point2D point, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3) {
		if (vp2.contains(point) || vp2.contains(point)) {
			// Subtracting the rectangle origin turns world pixels into viewport coordinates. The 5
			// by 5 oval starts 2 px up and left, which centres it on the point.
			g.fillOval((int) (point.getX() - vp2.getX())-2, (int) (point.getY() - vp2.getY())-2,5,5);
		}

		// A point inside the shifted rectangle is drawn again, relative to that rectangle, so it
		// also appears on the wrapped copy.
		if (vp3.contains(point) || vp3.contains(point)) {
			g.fillOval((int) (point.getX() - vp3.getX())-2, (int) (point.getY() - vp3.getY())-2,5,5);
		}
	}
	
}
