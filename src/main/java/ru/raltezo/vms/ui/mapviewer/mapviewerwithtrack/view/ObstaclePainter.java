/*
 * Paints markers for its own obstacle points and for selected points of an outside list, on every
 * horizontal copy of the world the viewport shows.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.branerix.gpx.Trkpt;

/**
 * Draws a marker at each obstacle point (a red cross by default; subclasses draw their own marker
 * in paintNode). Points of the list given by setList that are selected are drawn too, so their
 * hint shows.
 */
public class ObstaclePainter<T extends JXMapViewer> extends MapViewPainter<T> {

	private List<Trkpt> obstacles = new ArrayList<Trkpt>();

	/**
	 * Kept by reference, not copied, so selection changes in the caller's list appear on the next
	 * paint; null means no extra points.
	 */
	private List<Trkpt> list;

	public void addObstacle(GeoPosition gp) {
		Trkpt t = new Trkpt();
		t.setLat(gp.getLatitude());
		t.setLon(gp.getLongitude());
		// Points added from a position get type 0, which is passed on to paintNode.
		t.setType(0);
		addObstacle(t);
	}

	public void addObstacle(Trkpt t) {
		obstacles.add(t);
	}

	public void removeAllObstacle() {
		obstacles.clear();
	}

	public void setList(List<Trkpt> list) {
		this.list = list;
	}

	/**
	 * Markers are not drawn when the map zoom is above this value.
	 */
	public int getMaxZoomForShow() {
		return Integer.MAX_VALUE;
	}

	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {
		int zoom = map.getZoom();
		if (zoom > getMaxZoomForShow()) {
			return;
		}
		Rectangle vp = map.getViewportBounds();
		Dimension tiles = map.getTileFactory().getMapSize(zoom);
		double worldWidth = tiles.getWidth() * map.getTileFactory().getTileSize(zoom);
		// A copy, so adding the selected points leaves obstacles unchanged.
		List<Trkpt> points = new ArrayList<Trkpt>(obstacles);
		if (list != null) {
			for (Trkpt t : list) {
				// contains uses equals, so a selected point that is also an obstacle is drawn
				// once.
				if (t.isSelect() && !points.contains(t)) {
					points.add(t);
				}
			}
		}
		for (Trkpt t : points) {
			Point2D p = map.getTileFactory().geoToPixel(new GeoPosition(t.getLat(), t.getLon()), zoom);
			// the map repeats horizontally: the point is drawn on every copy that the viewport shows
			double x = p.getX() - vp.getX();
			int y = (int) (p.getY() - vp.getY());
			// This moves x into the range (-worldWidth, 0]; with worldWidth 1024 and x 1500 it
			// becomes -548, and the loop then draws at 476, and at 1500 if the viewport is wider
			// than that.
			x -= Math.ceil(x / worldWidth) * worldWidth;
			for (; x < vp.getWidth(); x += worldWidth) {
				if (x >= 0 && y >= 0 && y <= vp.getHeight()) {
					g.translate((int) x, y);
					paintNode(g, map, zoom, t.getType(), t);
					// The translation is undone after each marker so the next one starts from the
					// map origin.
					g.translate(-(int) x, -y);
				}
			}
		}
	}

	/**
	 * Draws the marker of one point with the graphics origin at the point.
	 */
	public boolean paintNode(Graphics2D g, JXMapViewer map, int zoom, int type, Trkpt trackPoint) {
		g.setColor(Color.RED);
		g.drawLine(-5, -5, 5, 5);
		g.drawLine(-5, 5, 5, -5);
		return false;
	}

	@Override
	public void setValue(IMapValue mapValueWithTrack) {
	}
}
