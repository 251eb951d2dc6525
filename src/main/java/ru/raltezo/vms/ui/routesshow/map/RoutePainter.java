/*
 * Draws each selected route of the attached MapValueRoute as a red polyline and marks its stops
 * with circles, adding a label box next to stops that are selected on the route. On every repaint,
 * doPaint normalises the horizontal viewport offset, refreshes the routes' geographic window
 * through changeWindow and then paints each route's path and stops. Geometry coordinates are read
 * with x as latitude and y as longitude in every drawing and hit-test step. include() repeats the
 * stop positioning used for drawing, so a click can be matched to the stop drawn under it.
 */
package ru.raltezo.vms.ui.routesshow.map;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.simplify.DouglasPeuckerSimplifier;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.NodePainterData;
import ru.raltezo.vms.ui.routesshow.Route;

/**
 * Paints the paths and stops of the selected routes.
 */
public class RoutePainter<T extends JXMapViewer> extends MapViewPainter<T> {
	public void changeWindow(JXMapViewer map, RectangularShape viewport) {
		GeoPosition p1 = map.getTileFactory().pixelToGeo
				(new Point2D.Double(viewport.getMinX() - 50, viewport.getMinY() -50), map.getZoom());
		GeoPosition p2 = map.getTileFactory().pixelToGeo
				(new Point2D.Double(viewport.getMaxX() + 50, viewport.getMaxY() +50), map.getZoom());

		if (value != null)
			value.routesWithTransport.changeWindow(Math.max(p1.getLatitude(), p2.getLatitude()),
				Math.max(p1.getLongitude(), p2.getLongitude()),
				Math.min(p1.getLatitude(), p2.getLatitude()),
				Math.min(p1.getLongitude(), p2.getLongitude()),
				Math.max(map.getWidth()*2, map.getHeight()*2));
	}
	
	protected static Color c = Color.GREEN;
	/**
	 * Widths 3, 8 and 1 pixels, all with round caps and round joins (constant 1 for both).
	 */
	public static Stroke defaultStroke = new BasicStroke(3,1,1);
	public static Stroke defaultStrokeSelect = new BasicStroke(8,1,1);
	public static Stroke stStroke = new BasicStroke(1,1,1);
	/**
	 * Set only through setValue, and null until then, in which case painting and hit-testing do
	 * nothing.
	 */
	MapValueRoute value;
	
	/**
	 * Returns three times the degrees of latitude per viewport pixel, so simplification drops
	 * detail finer than about three pixels at the current zoom.
	 */
	public static double getScale(JXMapViewer map, RectangularShape viewport) {
		GeoPosition p1 = map.getTileFactory().pixelToGeo
				(new Point2D.Double(viewport.getMinX(), viewport.getMinY()), map.getZoom());
		GeoPosition p2 = map.getTileFactory().pixelToGeo
				(new Point2D.Double(viewport.getMaxX(), viewport.getMaxY()), map.getZoom());

		double p1scale = (p2.getLatitude() - p1.getLatitude()) / viewport.getHeight();
		double p2scale = (p2.getLatitude() - p1.getLatitude()) / viewport.getHeight();

		double p_scale = 3*Math.min(Math.abs(p1scale), Math.abs(p2scale));
		return p_scale;
	}


	/**
	 * Vertices are moved into viewport-relative pixels, and each sub-geometry starts a new
	 * subpath, so separate parts of a multi-geometry are not joined by a line.
	 */
	protected void paint(Geometry geometry, T map, Graphics2D g, Rectangle2D viewport, Rectangle2D shiftedViewport, Color c, boolean select) {
		// Simplifying first keeps the number of geoToPixel calls low when zoomed out.
		Geometry simplifyedGeometry = DouglasPeuckerSimplifier.simplify(geometry, getScale(map, viewport)); 
		GeneralPath shape = new GeneralPath();
		for (int i = 0; i < simplifyedGeometry.getNumGeometries(); i++) {
			Geometry gg = simplifyedGeometry.getGeometryN(i);
			for (int j = 0; j < gg.getCoordinates().length; j++) {
				Point2D cp = map.getTileFactory().geoToPixel(new GeoPosition(gg.getCoordinates()[j].x, gg.getCoordinates()[j].y), map.getZoom());
				if (j == 0)
					shape.moveTo(cp.getX() - viewport.getX(), cp.getY() - viewport.getY());					
				else
					shape.lineTo(cp.getX() - viewport.getX(), cp.getY() - viewport.getY());					
			}
		}
			
	   g.setColor(c);
	   g.setStroke(select ? defaultStrokeSelect : defaultStroke);
	   g.draw(shape);
	}
	
	protected void paintStops(Route r, T map, Graphics2D g, Rectangle2D viewport, Rectangle2D shiftedViewport, Color c, boolean select) {
	   g.setStroke(stStroke);
	   
	   // Routes without stop indices or coordinates get no stop markers, but their path is still
	   // drawn by doPaint.
	   if (r.getPoints() == null || r.getCoord() == null)
		   return;
	   // Stops are coloured by which half of the coordinate array they index: with 10 coordinates,
	   // half is 5, so stop 3 is blue and stop 7 is green.
	   Integer half = r.getCoord().length / 2;
	   for (Integer p : r.getPoints()) {
		   com.vividsolutions.jts.geom.Coordinate cd = r.getCoord()[p];
		   // The stop at index 0 is shifted 0.0001 degrees of longitude, and include() and the
		   // label code apply the same shift, so drawing and hit-testing agree.
		   GeoPosition point1 = new GeoPosition(cd.x, p == 0 ? cd.y+0.0001 : cd.y);
		   Point2D point = map.getTileFactory().geoToPixel(point1, map.getZoom());
		   
		   if (viewport.contains(point)) {
			   int x = (int)(point.getX() - viewport.getX());
			   int y = (int)(point.getY() - viewport.getY());
					   
			   Color cc = p < half ? Color.BLUE : Color.GREEN;
			   // Alpha 180 keeps the route line partly visible under the 16-pixel marker.
			   cc = new Color(cc.getRed(), cc.getGreen(), cc.getBlue(), 180);
			   g.setColor(cc);
			   
			   g.fillOval(x-8, y-8, 16, 16);
			   g.setColor(Color.BLACK);
			   g.drawOval(x-8, y-8, 16, 16);
			   // The label is drawn right after its marker, so later markers can cover it.
			   if (r.getSelectPoinst().contains(p)) { 
				   this.paint(map, g, viewport, shiftedViewport, cc, r, p);
			   }
		   }
	   }
	}

	

	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {
		Rectangle viewportBounds = map.getViewportBounds();
		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);
		
		double vpx = viewportBounds.getX();
		// Wraps the offset into one world width: with a 1024-pixel map, -100 becomes 924 and 1100
		// becomes 76.
		while (vpx < 0) {
			vpx += sizeInPixels.getWidth();
		}
		while (vpx > sizeInPixels.getWidth()) {
			vpx -= sizeInPixels.getWidth();
		}
		
		Rectangle2D viewport = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
		// shiftedViewport is the same window one world width to the left.
		Rectangle2D shiftedViewport = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());

		// Runs before the null check, but changeWindow itself skips the update when no value is
		// attached.
		changeWindow(map, viewport);
		if (value == null || value.getSelectList() == null)
			return;
		
		for (Route r : value.getSelectList()) {
			if (r.getPath() != null)
				paint(r.getPath(), map, g, viewport, shiftedViewport, Color.RED, false);
		   paintStops(r, map, g, viewport, shiftedViewport, Color.RED, false);
		}
	}
	
	
	/**
	 * pClick must be in absolute map pixels, as returned by geoToPixel, not in viewport-relative
	 * pixels. The method returns {route, stop index} for the first stop, in selection order,
	 * within 7 pixels on both axes, or null.
	 */
	public Object[] include(Point2D pClick, T map) {
		if (value == null || value.getSelectList() == null)
			return null;
		
		for (Route r : value.getSelectList()) {
		   if (r.getPoints() == null)
			   continue;
		   for (Integer p : r.getPoints()) {
			   com.vividsolutions.jts.geom.Coordinate cd = r.getCoord()[p];
			   GeoPosition point1 = new GeoPosition(cd.x, p == 0 ? cd.y+0.0001 : cd.y);
			   Point2D point = map.getTileFactory().geoToPixel(point1, map.getZoom());
		   
			   Point2D p2 = new Point2D.Double(pClick.getX() - point.getX(), pClick.getY() - point.getY());
			   double dx = Math.abs(p2.getX());
			   double dy = Math.abs(p2.getY());

			   if (dx < 7 && dy < 7) {
				   return new Object[] {r,p};
			   }
		   }
		}
		
		return null;
	}
	
	/**
	 * Translates the graphics origin to the stop so the hint polygon from NodePainterData is
	 * placed relative to it, then translates back so later drawing is not offset.
	 */
	private void paint(T map, Graphics2D g, Rectangle2D viewport, Rectangle2D shiftedViewport, Color c, Route r, Integer p) {
		   com.vividsolutions.jts.geom.Coordinate cd = r.getCoord()[p];
		   GeoPosition point1 = new GeoPosition(cd.x, p == 0 ? cd.y+0.0001 : cd.y);
		   Point2D point = map.getTileFactory().geoToPixel(point1, map.getZoom());

		   if (viewport.contains(point)) {
			   int x = (int)(point.getX() - viewport.getX());
			   int y = (int)(point.getY() - viewport.getY());

			   g.translate(x, y);
			   
		   
		   String [] hint = {"Маршрут: " + r.getNum(), "Номер: " + p};
		    FontMetrics f = g.getFontMetrics();
			Object [] hintData = NodePainterData.getPolygonForHint(hint, f);
			int h = f.getHeight();
		
			int l = hint.length;
			
			if (hintData != null) {
				Polygon hintPolygon = (Polygon)hintData[0];
				Rectangle2D bounds = (Rectangle2D)hintData[1];
		
				// Two brighter() steps plus alpha 150 give a pale, see-through fill in the
				// marker's hue.
				Color cc = c.brighter().brighter();
				cc = new Color(cc.getRed(), cc.getGreen(), cc.getBlue(), 150);
				g.setColor(cc);
				g.fillPolygon(hintPolygon);
				
				Stroke s = g.getStroke();
				g.setColor(Color.black);
				g.drawPolygon(hintPolygon);
				g.setStroke(s);
				for ( int i = 0 ; i < l ; i++)
					g.drawString(hint[i],(int)bounds.getMinX()+5,(int)bounds.getMinY()+h+i*h);
			}

			   g.translate(-x, -y);
		   }	
		}
	

	@Override
	public void setValue(IMapValue mapValueWithTrack) {
		this.value = (MapValueRoute) mapValueWithTrack;		
	}

}
