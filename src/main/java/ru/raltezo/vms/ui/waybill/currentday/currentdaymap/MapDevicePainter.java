/*
 * Draws a marker over a JXMapViewer for each vehicle of the current-day warrant that is in the
 * shown-on-map list and has position data. doPaint turns each position into world pixels at the
 * current zoom. It tests each point against the viewport and against a copy of the viewport
 * shifted one map width left. It then translates the graphics so that paintS draws around the
 * origin. paintS draws either a car outline turned by the heading or a plain dot, then a label
 * bubble with the garage number whose tail ends at the point.
 */
package ru.raltezo.vms.ui.waybill.currentday.currentdaymap;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.branerix.ws.objects.vms.NDDataThin;
import ru.branerix.ws.objects.vms.ext.WaybillRealTimeExt;

public class MapDevicePainter<T extends JXMapViewer> extends MapViewPainter<JXMapViewer> {

	/**
	 * Set by setValue; doPaint reads it without a null check, so setValue must run before the
	 * first paint.
	 */
	MapValueDevicesStates mapValueDevicesStates;

	@Override
	public void setValue(IMapValue mapValueWithTrack) {
		// Any IMapValue other than MapValueDevicesStates makes this cast throw ClassCastException.
		this.mapValueDevicesStates = (MapValueDevicesStates) mapValueWithTrack;
	}
	@Override
	public void doPaint(Graphics2D g, JXMapViewer map, int width, int height) {

		Rectangle viewportBounds = map.getViewportBounds();
		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		// Width of the whole world in pixels at this zoom, e.g. 4 tiles of 256 px give 1024.
		final Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);
		// wrap the viewport x into the map width so markers near the date line are found
		double vpx = viewportBounds.getX();
		while(vpx < 0.0) vpx+=sizeInPixels.getWidth();
		while(vpx > sizeInPixels.getWidth()) vpx-=sizeInPixels.getWidth();
		// vp2 is the viewport at the wrapped x; vp3 is the same box one world width to the left.
		// With a 1024 px world, vpx 900 and width 300, a point at x 50 misses vp2 (900–1200) but
		// falls in vp3 (-124–176), and is drawn at 50+124=174.
		Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());
		Rectangle2D vp3 = new Rectangle2D.Double(vpx-sizeInPixels.getWidth(), viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());
		// Nothing is painted while no warrant is attached.
		if (mapValueDevicesStates.getWarrantOnCurrentDay() != null) {
			for (WaybillRealTimeExt w : mapValueDevicesStates.getWarrantOnCurrentDay().getWrt()) {
				// Only ids that SelectAll put into getShowOnMaps are drawn.
				if (!mapValueDevicesStates.getWarrantOnCurrentDay().getShowOnMaps().contains(w.getTransportId())) {
					continue;
				}
				NDDataThin d = w.getNddata();
				if (d == null) {
					continue;
				}
				Point2D pointFrom = map.getTileFactory().geoToPixel(new GeoPosition(d.getLat(), d.getLon()), map.getZoom());
				// The else keeps a point from being painted twice when both boxes hold it.
				if (vp2.contains(pointFrom)) {
					int x = (int) (pointFrom.getX() - vp2.getX());
					int y = (int) (pointFrom.getY() - vp2.getY());
					// The point's offset inside the viewport becomes the origin for paintS;
					// translating back afterwards lets the next vehicle start from the same
					// transform.
					g.translate(x, y);
					paintS(g, w);
					g.translate(-x, -y);
				} else if (vp3.contains(pointFrom)) {
					int x = (int) (pointFrom.getX() - vp3.getX());
					int y = (int) (pointFrom.getY() - vp3.getY());
					g.translate(x, y);
					paintS(g, w);
					g.translate(-x, -y);
				}
			}
		}
	}
	/**
	 * Draws around (0,0), which doPaint has moved to the vehicle's position.
	 */
	protected void paintS(Graphics2D g, WaybillRealTimeExt w) {
		NDDataThin d = w.getNddata();

		Color c = Color.RED;
		Color line = new Color(c.getRed(), c.getGreen(), c.getBlue(), 255);
		// line is opaque red; cFill is the same red at alpha 50 and fills the label bubble.
		Color cFill = new Color(c.getRed(), c.getGreen(), c.getBlue(), 50);
		Color cText = Color.BLACK;
		// The outline is used only when a heading exists and is not negative; otherwise a dot is
		// drawn.
		if (d.getNorthAngle() != null && !(d.getNorthAngle() < 0)) {
			// The outline's front (bumper at y 15–17) points down the screen. Adding 180° turns
			// heading 0 so the front points up, and heading 90 so it points right.
			g.rotate(Math.toRadians(d.getNorthAngle() + 180.0d));

			Polygon pBody = new Polygon();
			pBody.addPoint(-6, 16);
			pBody.addPoint(-8, 13);
			pBody.addPoint(-8, -15);
			pBody.addPoint(8, -15);
			pBody.addPoint(8, 13);
			pBody.addPoint(6, 16);

			Polygon wheel1 = new Polygon();
			wheel1.addPoint(-10, 10);
			wheel1.addPoint(-10, 6);
			wheel1.addPoint(-7, 6);
			wheel1.addPoint(-7, 10);

			Polygon wheel2 = new Polygon();
			wheel2.addPoint(10, 10);
			wheel2.addPoint(10, 6);
			wheel2.addPoint(7, 6);
			wheel2.addPoint(7, 10);

			Polygon wheel3 = new Polygon();
			wheel3.addPoint(-10, -10);
			wheel3.addPoint(-10, -6);
			wheel3.addPoint(-7, -6);
			wheel3.addPoint(-7, -10);

			Polygon wheel4 = new Polygon();
			wheel4.addPoint(10, -10);
			wheel4.addPoint(10, -6);
			wheel4.addPoint(7, -6);
			wheel4.addPoint(7, -10);

			Polygon window = new Polygon();
			window.addPoint(-4, 12);
			window.addPoint(-6, 8);
			window.addPoint(6, 8);
			window.addPoint(4, 12);

			Polygon bumper = new Polygon();
			bumper.addPoint(-5, 17);
			bumper.addPoint(-5, 15);
			bumper.addPoint(5, 15);
			bumper.addPoint(5, 17);

			// The window is painted last so it sits on top of the blue body.
			g.setColor(Color.BLUE);
			g.drawPolygon(pBody);
			g.fillPolygon(pBody);
			g.setColor(Color.BLACK);
			g.drawPolygon(wheel1);
			g.fillPolygon(wheel1);
			g.drawPolygon(wheel2);
			g.fillPolygon(wheel2);
			g.drawPolygon(wheel3);
			g.fillPolygon(wheel3);
			g.drawPolygon(wheel4);
			g.fillPolygon(wheel4);
			g.drawPolygon(bumper);
			g.fillPolygon(bumper);
			g.setColor(Color.WHITE);
			g.drawPolygon(window);
			g.fillPolygon(window);

			// Undoing the rotation keeps the label upright.
			g.rotate(-Math.toRadians(d.getNorthAngle() + 180.0d));
		} else {
			g.setColor(line);
			// The oval spans -10..0 on both axes, so the dot sits up-left of the point and touches
			// it with its lower right corner.
			g.fillOval(-10, -10, 10, 10);
		}
		g.setColor(cText);

		FontMetrics f = g.getFontMetrics();
		int h = f.getHeight();
		// The label has one line, the garage number; the loops handle any count, and ww ends as
		// the widest line.
		String[] hint = new String[] { w.getTransportGarNum() };
		int l = hint.length;
		int ww = 0;
		for (int i = 0; i < l; i++) {
			int w1 = f.stringWidth(hint[i]);
			if (w1 > ww) {
				ww = w1;
			}
		}
		// For ww 40, h 15 and l 1 the box spans x -20..30 and y -35..-17, so it sits 17 px above
		// the point.
		Rectangle2D bounds = new Rectangle2D.Double(-ww + ww / 2, -h * l - 20, ww + 10, h * l + 3);
		// The outline follows the box edges, but along the bottom edge it dips from the one-third
		// and two-thirds points down to (0,0). With the numbers above, the tail leaves the box at
		// x -3 and 13.
		Polygon p = new Polygon();
		p.addPoint((int) bounds.getMinX(), (int) bounds.getMinY());
		p.addPoint((int) bounds.getMinX(), (int) bounds.getMaxY());
		p.addPoint((int) (bounds.getMinX() + bounds.getWidth() / 3), (int) bounds.getMaxY());
		p.addPoint(0, 0);
		p.addPoint((int) (bounds.getMinX() + 2 * bounds.getWidth() / 3), (int) bounds.getMaxY());
		p.addPoint((int) (bounds.getMaxX()), (int) bounds.getMaxY());
		p.addPoint((int) (bounds.getMaxX()), (int) bounds.getMinY());

		g.setColor(cFill);
		g.fillPolygon(p);
		g.setColor(line);
		g.drawPolygon(p);
		g.setColor(cText);
		g.setColor(cText);
		for (int i = 0; i < l; i++) {
			// Each line is drawn 5 px in from the left edge, with its baseline one line height
			// below the top of its row.
			g.drawString(hint[i], (int) bounds.getMinX() + 5, (int) bounds.getMinY() + h + i * h);
		}
	}
}
