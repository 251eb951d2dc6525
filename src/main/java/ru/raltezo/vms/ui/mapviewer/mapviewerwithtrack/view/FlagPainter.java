/*
 * Paints a red flag with a black outline at one geographic point, converted to screen pixels at
 * the map's current zoom.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;

/**
 * Draws a flag whose pole stands on the point; nothing is drawn while the point is null.
 */
public class FlagPainter<T extends JXMapViewer> extends MapViewPainter<T> {

	private GeoPosition point;

	public GeoPosition getPoint() {
		return point;
	}

	public void setPoint(GeoPosition point) {
		this.point = point;
	}

	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {
		if (point == null) {
			return;
		}
		Rectangle vp = map.getViewportBounds();
		Point2D p = map.getTileFactory().geoToPixel(point, map.getZoom());
		// geoToPixel gives world pixels, so the viewport origin is subtracted to get a position on
		// the visible map.
		int x = (int) (p.getX() - vp.getX());
		int y = (int) (p.getY() - vp.getY());
		// The pole rises 25 pixels; the pennant tip is 15 right and 20 up, so a point at (100,
		// 200) gives a tip at (115, 180).
		Polygon flag = new Polygon(new int[] { x, x, x + 15, x + 1, x + 1 }, new int[] { y, y - 25, y - 20, y - 15, y }, 5);
		g.setColor(Color.RED);
		g.fillPolygon(flag);
		g.setColor(Color.BLACK);
		g.drawPolygon(flag);
	}

	@Override
	public void setValue(IMapValue mapValue) {
	}
}
