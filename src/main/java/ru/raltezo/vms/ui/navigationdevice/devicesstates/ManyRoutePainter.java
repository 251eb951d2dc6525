/*
 * Draws, for each device entry whose route display is on and whose route geometry is present, that
 * route as a chain of green two-pixel segments on the map. The route text is parsed into a PostGIS
 * MultiLineString, and each point is projected to world pixels at the current zoom. Each
 * consecutive pair of points goes to paint, which clips the segment and offsets it against the
 * viewport. The device map comes from the shared MapValueDevicesStates given to setValue, which
 * must be called before the first paint.
 */
package ru.raltezo.vms.ui.navigationdevice.devicesstates;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.sql.SQLException;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.MultiLineString;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;

public class ManyRoutePainter<T extends JXMapViewer> extends MapViewPainter<JXMapViewer> {

	MapValueDevicesStates mapValueDevicesStates;

	@Override
	public void doPaint(Graphics2D g, final JXMapViewer map, int w, int h) {

		Rectangle viewportBounds = map.getViewportBounds();

		int zoom = map.getZoom();
		Dimension mapSizePixels = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		Dimension mapSzPx = new Dimension(mapSizePixels.width * tileSize,
				mapSizePixels.height * tileSize);

		// The viewport x is folded into the range 0 to world width, and vp3 is the same window
		// shifted one world width left, so a view scrolled across the map edge still finds points.
		// E.g. with a world of 1024 px and viewport x -100, vpx becomes 924 and vp3 starts at
		// -100, so points at x 0..w-100 fall in vp3.
		double vpx = viewportBounds.getX();

		while (vpx < 0)
			vpx += mapSzPx.getWidth();
		while (vpx > mapSzPx.getWidth())
			vpx -= mapSzPx.getWidth();

		Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());

		Rectangle2D vp3 = new Rectangle2D.Double(vpx - mapSzPx.getWidth(), viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());

		if (mapValueDevicesStates.getMapWB() == null)
			return;

		for (DeviceStatesViewer.WarrantRealTimeExt wb : mapValueDevicesStates.getMapWB()
				.values()) {
			if (wb.isShowRouteOnMap() && wb.getRoute() != null) {

				if (wb.getRoute().getRouteGeom() == null) {
					continue;
				}

				try {
					MultiLineString route = new MultiLineString(wb.getRoute()
							.getRouteGeom());

					if (route==null) return;

					int i = 0;
					Point2D p1 = map.getTileFactory().geoToPixel(
							new GeoPosition(route.getPoint(i).getY(), route
									.getPoint(i).getX()), map.getZoom());

					for (i = 1; i < route.numPoints(); i++) {

						Point2D p2 = map.getTileFactory().geoToPixel(
								new GeoPosition(route.getPoint(i).getY(), route
										.getPoint(i).getX()), map.getZoom());

						paint(p1, p2, map, g, vp2, vp3);

						p1 = p2;
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}

			}
		}

	}

	static Color c = Color.GREEN;
	public static Stroke defaultStroke = new BasicStroke(2, BasicStroke.CAP_ROUND,
			BasicStroke.JOIN_ROUND);

	protected void paint(Point2D p2, Point2D p1, JXMapViewer map, Graphics2D g,
			Rectangle2D vp2, Rectangle2D vp3) {

		// A segment is drawn if either end lies in a window, in coordinates relative to that
		// window's top left; a segment with both ends outside both windows is not drawn.
		if (vp2.contains(p1) || vp2.contains(p2)) {

			g.setColor(c);
			g.setStroke(defaultStroke);
			g.drawLine((int) (p1.getX() - vp2.getX()),
					(int) (p1.getY() - vp2.getY()), (int) (p2.getX() - vp2.getX()),
					(int) (p2.getY() - vp2.getY()));
		}

		if (vp3.contains(p1) || vp3.contains(p2)) {

			g.setColor(c);
			g.setStroke(defaultStroke);
			g.drawLine((int) (p1.getX() - vp3.getX()),
					(int) (p1.getY() - vp3.getY()), (int) (p2.getX() - vp3.getX()),
					(int) (p2.getY() - vp3.getY()));
		}

	}

	@Override
	public void setValue(IMapValue mapValueWithTrack) {
		this.mapValueDevicesStates = (MapValueDevicesStates) mapValueWithTrack;
	}

}
