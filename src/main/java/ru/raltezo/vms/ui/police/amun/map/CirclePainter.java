/*
 * Marks one map value with a translucent red disc and a 2-pixel solid red ring. Nothing is drawn
 * until setValue has supplied a MapValueCoord.
 */
package ru.raltezo.vms.ui.police.amun.map;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;

/**
 * Draws a circle at the receiver's current coordinates.
 */
public class CirclePainter<T extends JXMapViewer> extends MapViewPainter<T> {

	private static final int RADIUS = 8;

	private MapValueCoord value;

	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {
		if (value == null) {
			return;
		}
		Rectangle vp = map.getViewportBounds();
		Point2D p = map.getTileFactory().geoToPixel(new GeoPosition(value.getLat(), value.getLon()), map.getZoom());
		// geoToPixel gives a world-pixel position. Subtracting the viewport origin gives panel
		// coordinates, and subtracting RADIUS gives the oval's top-left corner. For example, world
		// (1000, 500) with the viewport at (900, 400) gives centre (100, 100) and corner (92, 92).
		int x = (int) (p.getX() - vp.getX()) - RADIUS;
		int y = (int) (p.getY() - vp.getY()) - RADIUS;
		g.setColor(new Color(255, 0, 0, 100));
		g.fillOval(x, y, 2 * RADIUS, 2 * RADIUS);
		g.setColor(Color.RED);
		g.setStroke(new BasicStroke(2));
		g.drawOval(x, y, 2 * RADIUS, 2 * RADIUS);
	}

	@Override
	public void setValue(IMapValue mapValue) {
		this.value = (MapValueCoord) mapValue;
	}
}
