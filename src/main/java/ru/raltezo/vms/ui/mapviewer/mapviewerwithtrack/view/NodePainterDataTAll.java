/*
 * Draws every track of a TrackAllTs model as simplified polylines and keeps a screen-space outline
 * per track for click tests. doPaint starts a new paint generation, clears the outlines, draws the
 * unselected data, and then draws the selected data last with a thicker stroke. For each drawn
 * part, initPol buffers the line on a new thread and stores the outline only if no newer paint has
 * started. include reads those outlines. setValue must be called before the first paint.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.simplify.DouglasPeuckerSimplifier;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;

import org.geotools.geometry.jts.JTSFactoryFinder;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.tracks.TrackAllTs;

public class NodePainterDataTAll<T extends JXMapViewer> extends MapViewPainter<T> {

	MapValueWithTrack value;

	@Override
	synchronized public void doPaint(final Graphics2D g, final T map, final int width, final int height) {

		final Rectangle viewportBounds = map.getViewportBounds();
		final int zoom = map.getZoom();
		final Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		final int tileSize = map.getTileFactory().getTileSize(zoom);
		final Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);
		double vpx = viewportBounds.getX();
		while (vpx < 0) {
			vpx += sizeInPixels.getWidth();
		}
		while (vpx > sizeInPixels.getWidth()) {
			vpx -= sizeInPixels.getWidth();
		}

		final Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
		final Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(), viewportBounds.getWidth(),
				viewportBounds.getHeight());

		// The model's real-time track must be a TrackAllTs.
		final TrackAllTs t = (TrackAllTs) value.getTrackInRealTime2();
		synchronized (mapV) {
			// Bumping the generation under the same lock as the clear makes outlines from threads
			// of earlier paints get discarded.
			paintGeneration++;
			mapV.clear();
		}
		TrackAllTs.Data sel = null;
		for (final TrackAllTs.Data r : t.getListData()) {
			// The selected data is held back so it is drawn last, on top.
			if (r.equals(t.getSelected())) {
				sel = r;
			} else {
				paint(r, map, g, vp2, vp3, false);
			}
		}
		if (sel != null) {
			paint(sel, map, g, vp2, vp3, true);
		}

	}

	GeometryFactory geometryFactory = JTSFactoryFinder.getGeometryFactory(null);

	public static Stroke defaultStroke = new BasicStroke(2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	public static Stroke defaultStrokeSelect = new BasicStroke(6f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);

	protected void paint(final TrackAllTs.Data d, final T map, final Graphics2D g, final Rectangle2D vp2, final Rectangle2D vp3, final boolean select) {
		if (d.getGeom() != null) {
			// Douglas-Peucker drops points closer than the tolerance that RoutePainter.getScale
			// gives for this view, so fewer vertices are drawn when zoomed out.
			final Geometry simplifyedGeometry = DouglasPeuckerSimplifier.simplify(d.getGeom(), RoutePainter.getScale(map, vp2));
			for (int i = 0; i < simplifyedGeometry.getNumGeometries(); i++) {
				final Geometry gg = simplifyedGeometry.getGeometryN(i);
				final int l = gg.getCoordinates().length;
				final Coordinate[] coord = new Coordinate[l];
				final int[] x = new int[l];
				final int[] y = new int[l];
				for (int j = 0; j < l; j++) {
					// JTS coordinates hold longitude in x and latitude in y, hence y is passed
					// first.
					final Point2D cp = map.getTileFactory().geoToPixel(new GeoPosition(gg.getCoordinates()[j].y, gg.getCoordinates()[j].x), map.getZoom());
					x[j] = (int) (cp.getX() - vp2.getX());
					y[j] = (int) (cp.getY() - vp2.getY());
					// The coordinates for the outline are the same viewport-relative pixels that
					// were drawn, not geographic values.
					coord[j] = new Coordinate(x[j], y[j]);
				}
				g.setColor(d.getColor());
				g.setStroke(select ? defaultStrokeSelect : defaultStroke);
				g.drawPolyline(x, y, l);
				// Every part calls initPol under the same key d, so the map keeps whichever part's
				// outline is stored last.
				initPol(coord, d);
			}
		}
	}

	private void initPol(final Coordinate[] coord, final TrackAllTs.Data d) {
		final int gen = paintGeneration;
		new Thread(new Runnable() {

			@Override
			public void run() {
				final LineString ll = geometryFactory.createLineString(coord);
				// Buffering by 3 pixels gives an area about 3 pixels wide on each side of the
				// drawn line, which is easier to click than the line itself.
				final Geometry g = ll.buffer(3.);
				if (g.getNumGeometries() > 0) {
					final Geometry gg = g.getGeometryN(0);
					final int l = gg.getCoordinates().length;
					final int[] x = new int[l];
					final int[] y = new int[l];
					for (int j = 0; j < l; j++) {
						x[j] = (int) gg.getCoordinates()[j].x;
						y[j] = (int) gg.getCoordinates()[j].y;
					}
					final Polygon p = new Polygon(x, y, l);

					synchronized (mapV) {
						// Stores the outline only if no newer doPaint has started since this
						// thread was launched.
						if (gen == paintGeneration) {
							mapV.put(d, p);
						}
					}

				}
			}
		}).start();
	}

	@Override
	public void setValue(final IMapValue mapValueWithTrack) {
		value = (MapValueWithTrack) mapValueWithTrack;
	}

	protected HashMap<TrackAllTs.Data, Polygon> mapV = new HashMap<TrackAllTs.Data, Polygon>();

	/**
	 * Volatile so the threads see the current generation when they compare it.
	 */
	private volatile int paintGeneration;

	/**
	 * pClick must be in viewport-relative pixels, like the stored outlines. The result is false
	 * until the buffering thread for d has finished.
	 */
	public boolean include(final TrackAllTs.Data d, final Point2D pClick) {
		final Polygon p;
		synchronized (mapV) {
			p = mapV.get(d);
		}
		if (p != null) {
			return p.contains(pClick);
		}
		return false;
	}

}
