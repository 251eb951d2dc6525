/*
 * Draws a marker and the device name for each device entry that is shown on the map and has a
 * position, plus a hint bubble when the entry is selected. doPaint projects the position to world
 * pixels and picks the viewport window that contains it. It then moves the graphics origin to that
 * screen point and calls paintS, which draws around the origin, and the reverse translate undoes
 * the move. The devices come from the MapValueDevicesStates given to setValue.
 */
package ru.raltezo.vms.ui.navigationdevice.devicesstates;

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

public class MapDevicePainter<T extends JXMapViewer> extends MapViewPainter<JXMapViewer> {

	MapValueDevicesStates mapValueDevicesStates;

	public MapDevicePainter() {
		super();
	}

	@Override
	public void setValue(IMapValue mapValueWithTrack) {
		this.mapValueDevicesStates = (MapValueDevicesStates) mapValueWithTrack;
	}

	@Override
	public void doPaint(Graphics2D g, final JXMapViewer map, int w, int h) {

		Rectangle viewportBounds = map.getViewportBounds();

		int zoom = map.getZoom();
		Dimension mapSizePixels = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		Dimension mapSzPx = new Dimension(mapSizePixels.width * tileSize,
				mapSizePixels.height * tileSize);

		// Same wrap handling as for routes: vpx is folded into 0..world width, and vp3 is the
		// window shifted one world width left.
		double vpx = viewportBounds.getX();

		while (vpx < 0)
			vpx += mapSzPx.getWidth();
		while (vpx > mapSzPx.getWidth())
			vpx -= mapSzPx.getWidth();

		Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());

		Rectangle2D vp3 = new Rectangle2D.Double(vpx - mapSzPx.getWidth(), viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());

		if (mapValueDevicesStates.getMapWB()==null) return;

		for (DeviceStatesViewer.WarrantRealTimeExt wb : mapValueDevicesStates.getMapWB().values()) {
			if (wb.isShowOnMap() && wb.getW().getNddata() != null) {
				NDDataThin d = wb.getW().getNddata();

				Point2D p1 = map.getTileFactory().geoToPixel(
						new GeoPosition(d.getLat().doubleValue(), d
								.getLon().doubleValue()),
						map.getZoom());

				// The else-if draws each device at most once, with the unshifted window taking
				// precedence.
				if (vp2.contains(p1)) {

					int x = (int) (p1.getX() - vp2.getX());
					int y = (int) (p1.getY() - vp2.getY());

					g.translate(x, y);

					paintS(g, wb);

					g.translate(-x, -y);

				} else if (vp3.contains(p1)) {

					int x = (int) (p1.getX() - vp3.getX());
					int y = (int) (p1.getY() - vp3.getY());

					g.translate(x, y);

					paintS(g, wb);

					g.translate(-x, -y);
				}

			}
		}

	}

	protected void paintS(Graphics2D g, DeviceStatesViewer.WarrantRealTimeExt wb) {
		NDDataThin d = wb.getW().getNddata();
		Color c = wb.getColorOnMap();
		Color line = new Color(c.getRed(), c.getGreen(), c.getBlue(), 255);
		Color cFill = new Color(c.getRed(), c.getGreen(), c.getBlue(), 50);
		Color cText = Color.BLACK;

		// With no heading or a negative one, the marker is a 10 px disc. Otherwise it is an arrow
		// whose tip at (0,30) points down before rotation. Adding 180 degrees makes heading 0
		// point up, and heading 90 point right, because the rotation is clockwise on screen.
		if (d.getNorthAngle() == null || d.getNorthAngle()<0) {
			g.setColor(line);
			g.fillOval(-10, -10, 10, 10);

		} else {

			g.rotate(Math.toRadians(d.getNorthAngle().doubleValue() + 180));

			Polygon p = new Polygon();
			p.addPoint(0, 30);

			p.addPoint(-10, 20);
			p.addPoint(-10, -15);
			p.addPoint(0, -5);
			p.addPoint(10, -15);
			p.addPoint(10, 20);

			g.setColor(line);
			g.drawPolygon(p);
			g.fillPolygon(p);

			// Rotating back restores the transform so that the name and bubble are drawn upright.
			g.rotate(-Math.toRadians(d.getNorthAngle().doubleValue() + 180));
		}

		g.setColor(cText);

	    FontMetrics f = g.getFontMetrics();

	            int h = f.getHeight();

	    if (wb.getName()!=null) {
	            int c1 = (f.stringWidth(wb.getName())) / 2;
	            // The name is centred horizontally on the position, with its baseline 3 px below
	            // it.
	            g.drawString(wb.getName(), -c1, 3);
	    }

	    if (!wb.isSelect()) return;

	    String[] s = wb.getHint();

	    int l = s.length;
	    int ww = 0;

	    for (int i=0; i<l; i++) {
	    int w1 = f.stringWidth(s[i]);
	    if (w1>ww) ww = w1;
	    }

	    // Width is the widest hint line plus 10, and height is one font line per hint plus 3; the
	    // bottom edge sits 17 px above the point. E.g. with a widest line of 100 and 2 lines of
	    // 15: x runs -50..60 and y runs -50..-17.
	    Rectangle2D bounds = new Rectangle2D.Double(
				-ww + ww/2, -h*l - 20,   ww + 10, h*l + 3
		);

	    // The outline runs down the left side, along the bottom to one third of the width, in to
	    // the origin, back out to two thirds, and up the right side, forming a pointer to the
	    // device.
	    Polygon p = new Polygon();
	    p.addPoint((int)bounds.getMinX(), (int)bounds.getMinY());
	    p.addPoint((int)bounds.getMinX(), (int)bounds.getMaxY());

	    p.addPoint((int)(bounds.getMinX() + bounds.getWidth()/3), (int)bounds.getMaxY());
	    p.addPoint(0, 0);
	    p.addPoint((int)(bounds.getMinX() + 2*bounds.getWidth()/3), (int)bounds.getMaxY());

	    p.addPoint((int)bounds.getMaxX(), (int)bounds.getMaxY());
	    p.addPoint((int)bounds.getMaxX(), (int)bounds.getMinY());

	    g.setColor(cFill);
	    g.fillPolygon(p);

	    g.setColor(line);
		g.drawPolygon(p);

		g.setColor(cText);
		g.setColor(cText);

		for (int i=0; i<l; i++) {
			 // The first baseline is one font height below the top, and each later line is one
			 // height lower.
			 g.drawString(s[i], (int) bounds.getMinX() + 5, (int) bounds.getMinY() + h + i*h);
		}

	}

}
