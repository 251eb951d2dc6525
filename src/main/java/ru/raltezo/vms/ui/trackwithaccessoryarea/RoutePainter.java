/*
 * Draws a bus route and its area on a JXMapViewer, then runs the base node painting on top,
 * coloring each track point blue inside the area and red outside. Route segments are projected to
 * pixels at the current zoom and drawn against two viewports: the wrapped one and one shifted a
 * world width to the left, so segments still show where the map wraps. The area is filled in
 * translucent green, ring by ring. Each point's color costs one database query through
 * MapValueWithAccessoryArea.Contains.
 */
package ru.raltezo.vms.ui.trackwithaccessoryarea;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.LineString;
import org.postgis.MultiPolygon;
import org.postgis.Point;
import org.postgis.Polygon;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.Node;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.PrimitiveForView;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.NodePainter;

public class RoutePainter<T extends JXMapViewer> extends NodePainter<T> {

private MapValueWithAccessoryArea routeValue;
	
	public MapValueWithAccessoryArea getRouteValue() {
			return routeValue;
	}

	public void setRouteValue(MapValueWithAccessoryArea routeValue) {
		this.routeValue = routeValue;
	}
		
	/**
	 * Not cacheable, so every paint redraws rather than reusing an earlier image.
	 */
	public RoutePainter() {
		setAntialiasing(true);
		setCacheable(false);
	}
		
		@Override
		protected Color getColorPoint(PrimitiveForView view, Node point) {
			
			// Longitude goes first to match the x/y order Contains puts in its POINT. routeValue
			// must already be set here.
			boolean f = routeValue.Contains(new Double[] { point.getLon(), point.getLat() });
			Color c;
			if (f) {
				c = Color.BLUE;
			} else {
				c = Color.RED;
			}
			return c;
		}
		
		
		@Override
		public void doPaint(Graphics2D g, T map, int width, int height) {

			Rectangle viewportBounds = map.getViewportBounds();
			int zoom = map.getZoom();
			Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
			int tileSize = map.getTileFactory().getTileSize(zoom);
			Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);

			// Wraps the viewport's x into the range 0 to world width; e.g. with a 1024-pixel
			// world, -100 becomes 924 and 1100 becomes 76.
			double vpx = viewportBounds.getX();
			while (vpx < 0) {
				vpx += sizeInPixels.getWidth();
			}
			while (vpx > sizeInPixels.getWidth()) {
				vpx -= sizeInPixels.getWidth();
			}
			Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
			// the same viewport shifted one world width to the left
			Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());

			// Segments are drawn from the full route lines, not the painted subset. Without lines,
			// the area is not drawn either, even when a geometry is set.
			if (routeValue != null && routeValue.getLineString() != null) {

				for (LineString ls : routeValue.getLineString().getLines()) {
					for (int i = 1; i < ls.numPoints(); i++) {

						paint(ls.getPoint(i - 1), ls.getPoint(i), map, g, vp2, vp3, false, Color.RED);
					}
				}

				Geometry p = routeValue.getGeometry();
				if (p != null) {
					paint(p, map, g, vp2, vp3);
				}
			}

			// Base painting runs last, so track nodes lie above the route and the area.
			super.doPaint(g, map, width, height);
		}
		
		/**
		 * Each ring becomes a subpath of one path. The path takes java.awt.Polygon's even-odd
		 * winding rule, so inner rings show as holes. Points are offset by vp2 only.
		 */
		protected void paintPolygon(Polygon polygon, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3) {

			GeneralPath path = null;

			for (int ii = 0; ii < polygon.numRings(); ii++) {

				java.awt.Polygon pp = new java.awt.Polygon();

				for (int i = 0; i < polygon.getRing(ii).numPoints(); i++) {

					Point p1 = polygon.getRing(ii).getPoint(i);

					Point2D point = map.getTileFactory().geoToPixel(new GeoPosition(p1.getY(), p1.getX()), map.getZoom());

					int x = (int) (point.getX() - vp2.getX());
					int y = (int) (point.getY() - vp2.getY());
					pp.addPoint(x, y);

				}
				if (path == null) {
					path = new GeneralPath(pp);
				} else {
					path.append(pp, true);
				}
			}
			g.fill(path);
		}

		protected void paint(Geometry geometry, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3) {
			// Alpha 80 of 255 keeps the map visible beneath the area.
			Color w = new Color(Color.GREEN.getRed(), Color.GREEN.getGreen(), Color.GREEN.getBlue(), 80);
			g.setColor(w);
			if (geometry instanceof Polygon) {
				paintPolygon((Polygon) geometry, map, g, vp2, vp3);
			} else if (geometry instanceof MultiPolygon) {
				for (Polygon polygon : ((MultiPolygon) geometry).getPolygons()) {
					paintPolygon(polygon, map, g, vp2, vp3);
				}
			}
		}

		protected void paint(Point from, Point to, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3, boolean test, Color c) {
			if (from == null || to == null) {
				return;
			}
			// GeoPosition takes latitude then longitude, hence y before x.
			final Point2D pointFrom = map.getTileFactory().geoToPixel(new GeoPosition(from.getY(), from.getX()), map.getZoom());
			if (to != null) {
				final Point2D point = map.getTileFactory().geoToPixel(new GeoPosition(to.getY(), to.getX()), map.getZoom());

				// A segment is drawn when any part of it lies in the viewport, so segments crossing
				// it are still drawn.
				if (vp2.intersectsLine(pointFrom.getX(), pointFrom.getY(), point.getX(), point.getY())) {
					g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					g.setColor(c);
					int fx = (int) (pointFrom.getX() - vp2.getX());
					int fy = (int) (pointFrom.getY() - vp2.getY());
					int x = (int) (point.getX() - vp2.getX());
					int y = (int) (point.getY() - vp2.getY());
					g.drawLine(fx, fy, x, y);
				}

				// Draws the same segment against the viewport one world width to the left. Its
				// color ignores c: green when test is true, otherwise red.
				if (vp3.intersectsLine(pointFrom.getX(), pointFrom.getY(), point.getX(), point.getY())) {
					g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
					Color w = test ? Color.green : Color.RED;
					g.setColor(w);
					int fx = (int) (pointFrom.getX() - vp3.getX());
					int fy = (int) (pointFrom.getY() - vp3.getY());
					int x = (int) (point.getX() - vp3.getX());
					int y = (int) (point.getY() - vp3.getY());
					g.drawLine(fx, fy, x, y);
				}
			}
		}

	}
