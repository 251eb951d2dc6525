/*
 * Paints the nodes of a MapValuePoint's EnterZonePoint in red, drawing each node as a 3x3 pixel
 * square and joining each consecutive pair with a line, in list order and without closing the
 * shape. doPaint converts nodes to world pixels at the current zoom and passes each one to paint
 * or paintPoint along with two viewport rectangles, so geometry is also drawn where the map
 * repeats horizontally.
 */
package ru.raltezo.cartography.protectionzones.enterzonepoint;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.List;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.cartography.mapviewer.MapValue;
import ru.raltezo.cartography.mapviewer.painter.MapViewPainter;
import ru.branerix.ws.objects.cartography.entities.Node;

public class NodePainter<T extends JXMapViewer> extends MapViewPainter<T> {

	/**
	 * Set by setValue; nothing is painted while it is null.
	 */
	MapValuePoint valuePoint;

	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {

		Rectangle viewportBounds = map.getViewportBounds();

		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);

		// Width of the whole world at this zoom in pixels, e.g. 4 by 4 tiles of 256 px gives 1024.
		Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);

		// Viewport x is wrapped into 0..world width, e.g. -100 becomes 924 for a 1024 px world.
		double vpx = viewportBounds.getX();
		while (vpx < 0) {
			vpx += sizeInPixels.getWidth();
		}

		while (vpx > sizeInPixels.getWidth()) {
			vpx -= sizeInPixels.getWidth();
		}

		Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(),
				viewportBounds.getHeight());
		// vp3 covers the same screen area one world width to the left, so with vpx 924 and a 300
		// px view a node at x 50 falls in vp3 (-100..200) and is drawn at screen x 150.
		Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());

		if (valuePoint != null) {

			if (valuePoint.zonePoint.getNodes() != null && valuePoint.zonePoint.getNodes().size() > 0) {

				int from = 0;
				List<Node> nn = valuePoint.zonePoint.getNodes();
				java.awt.geom.Point2D pointFrom = map.getTileFactory()
						.geoToPixel(new GeoPosition(nn.get(from).getLat(), nn.get(from).getLon()), map.getZoom());

				g.setColor(Color.red);
				paintPoint(pointFrom, map, g, vp2, vp3);
				for (int i = 1; i < nn.size(); i++) {

					java.awt.geom.Point2D pointTo = map.getTileFactory()
							.geoToPixel(new GeoPosition(nn.get(i).getLat(), nn.get(i).getLon()), map.getZoom());

					paint(pointFrom, pointTo, map, g, vp2, vp3);
					from = i;
					pointFrom = pointTo;

					paintPoint(pointFrom, map, g, vp2, vp3);

				}

			}

		}
	}

	protected void paint(java.awt.geom.Point2D pointFrom, java.awt.geom.Point2D point, T map, Graphics2D g,
			Rectangle2D vp2, Rectangle2D vp3) {

		// A segment is drawn when any part of it lies inside the viewport copy, including a segment
		// crossing the view with both ends outside.
		if (vp2.intersectsLine(point.getX(), point.getY(), pointFrom.getX(), pointFrom.getY())) {

			// World pixels become screen pixels by subtracting the viewport origin.
			g.drawLine((int) (point.getX() - vp2.getX()), (int) (point.getY() - vp2.getY()),
					(int) (pointFrom.getX() - vp2.getX()), (int) (pointFrom.getY() - vp2.getY()));

		}

		if (vp3.intersectsLine(point.getX(), point.getY(), pointFrom.getX(), pointFrom.getY())) {

			// The same segment is drawn again for the wrapped copy, and lands on screen only when
			// it intersects vp3.
			g.drawLine((int) (point.getX() - vp3.getX()), (int) (point.getY() - vp3.getY()),
					(int) (pointFrom.getX() - vp3.getX()), (int) (pointFrom.getY() - vp3.getY()));

		}

	}

	protected void paintPoint(java.awt.geom.Point2D point, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3) {

		if (vp2.contains(point) || vp2.contains(point)) {

			g.fillRect((int) (point.getX() - vp2.getX()), (int) (point.getY() - vp2.getY()), 3, 3);

		}

		if (vp3.contains(point) || vp3.contains(point)) {

			g.fillRect((int) (point.getX() - vp3.getX()), (int) (point.getY() - vp3.getY()), 3, 3);

		}
	}

	@Override
	public void setValue(final MapValue mapValueWithTrack) {
		// Any MapValue other than a MapValuePoint makes this cast throw ClassCastException.
		valuePoint = (MapValuePoint) mapValueWithTrack;
	}

}
