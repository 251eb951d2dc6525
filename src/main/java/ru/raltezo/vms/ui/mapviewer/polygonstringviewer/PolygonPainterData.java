/*
 * Paints the flags and the polygon outline held by a MapValuePolygon. The viewport is wrapped into
 * the world bitmap as in the track painter. Each flag is drawn as a red flag shape wherever it
 * falls in either viewport rectangle. The outline is drawn in red with a 2 px round stroke.
 */
package ru.raltezo.vms.ui.mapviewer.polygonstringviewer;

import com.vividsolutions.jts.geom.Polygon;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;

public class PolygonPainterData<T extends JXMapViewer> extends MapViewPainter<T> {

	public PolygonPainterData() {
	}

	protected MapValuePolygon valuePolygon;

	protected static double accuracyOfPaint = 8;

	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {
		// convert from viewport to world bitmap
		Rectangle viewportBounds = map.getViewportBounds();

		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize,
				sizeInTiles.height * tileSize);

		// calculate the "visible" viewport area in the world bitmap
		double vpx = viewportBounds.getX();
		while (vpx < 0) {
			vpx += sizeInPixels.getWidth();
		}
		while (vpx > sizeInPixels.getWidth())
			vpx -= sizeInPixels.getWidth();

		Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());
		Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(),
				viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());

		// valuePolygon is set only through setValue; while it is null nothing is painted.
		if (valuePolygon != null) {
			GeoPosition[] gpp = valuePolygon.getFlags();
			if (gpp != null) {
				for (int i = 0; i < gpp.length; i++) {
					GeoPosition gp = gpp[i];
					// Empty slots in the flag array are skipped.
					if (gp != null) {
						Point2D point = map.getTileFactory().geoToPixel(gp, map.getZoom());
						if (vp2.contains(point)) {
							int x = (int) (point.getX() - vp2.getX());
							int y = (int) (point.getY() - vp2.getY());

							// Moving the origin to the flag point lets paintNode draw in fixed
							// local coordinates; translating back keeps the origin right for the
							// next flag.
							g.translate(x, y);
							paintNode(g, map);
							g.translate(-x, -y);

						}

						// Checked separately, not as an else: a point falls in both rectangles
						// only when the viewport is wider than the world.
						if (vp3.contains(point)) {
							int x = (int) (point.getX() - vp3.getX());
							int y = (int) (point.getY() - vp3.getY());
							g.translate(x, y);
							paintNode(g, map);
							g.translate(-x, -y);
						}
					}
				}
			}

			if (valuePolygon.getPolygon() != null)
				paintPolygon(valuePolygon.getPolygon(), map, g, vp2, vp3, Color.RED);
		}

	}

	/**
	 * Shared by all instances: 2 px wide with round caps and joins.
	 */
	public static Stroke defaultStroke = new BasicStroke(2, BasicStroke.CAP_ROUND,
			BasicStroke.JOIN_ROUND);

	/**
	 * draw the polygon outline on map
	 * 
	 * @param polygon
	 * @param map
	 * @param g
	 * @param vp2
	 * @param vp3
	 * @param c
	 */
	protected void paintPolygon(Polygon polygon, T map, Graphics2D g, Rectangle2D vp2,
			Rectangle2D vp3, Color c) {
		// JTS stores x as longitude and y as latitude, hence GeoPosition(y, x); a polygon ring
		// repeats its first coordinate at the end, so the last segment closes the outline.
		int from = 0;
		Point2D pointFrom = map.getTileFactory().geoToPixel(
				new GeoPosition(polygon.getCoordinates()[from].y, polygon.getCoordinates()[from].x),
				map.getZoom());
		for (int i = 1; i < polygon.getCoordinates().length; i++) {
			Point2D pointTo = map.getTileFactory().geoToPixel(
					new GeoPosition(polygon.getCoordinates()[i].y, polygon.getCoordinates()[i].x),
					map.getZoom());
			// The stroke set here stays on the Graphics2D after painting.
			paint(pointFrom, pointTo, map, g, vp2, vp3, c, defaultStroke);
			from = i;
			pointFrom = pointTo;
		}
	}

	/**
	 * draw the line on map
	 * 
	 * @param pointFrom
	 * @param point
	 * @param map
	 * @param g
	 * @param vp2
	 * @param vp3
	 * @param color
	 * @param stroke
	 */
	protected void paint(Point2D pointFrom, Point2D point, T map, Graphics2D g, Rectangle2D vp2,
			Rectangle2D vp3, Color color, Stroke stroke) {

		g.setColor(color);
		if (stroke != null)
			g.setStroke(stroke);

		int x1 = (int) (point.getX() - vp2.getX());
		int y1 = (int) (point.getY() - vp2.getY());
		int x2 = (int) (pointFrom.getX() - vp2.getX());
		int y2 = (int) (pointFrom.getY() - vp2.getY());

		g.drawLine(x1, y1, x2, y2);

	}

	/**
	 * Flag with its pole base at the local origin: the pole rises 25 px and the cloth, 15 px wide
	 * and 10 px tall, hangs to the upper left; the black outline is drawn first and then the red
	 * fill over it; the result is always false.
	 */
	public boolean paintNode(Graphics2D g, JXMapViewer ma) {
		java.awt.Polygon p = new java.awt.Polygon();
		p.addPoint(0, -15);
		p.addPoint(-15, -15);
		p.addPoint(-15, -25);
		p.addPoint(1, -25);
		p.addPoint(1, 0);

		g.setColor(Color.BLACK);
		g.drawPolygon(p);
		g.setColor(Color.RED);
		g.fillPolygon(p);

		return false;

	}

	@Override
	public void setValue(IMapValue mapValueWithTrack) {
		// Any IMapValue other than a MapValuePolygon makes the cast throw.
		this.valuePolygon = (MapValuePolygon) mapValueWithTrack;
	}

}
