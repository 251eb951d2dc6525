/*
 * Draws a red polyline, with a dot at each vertex, through the geographic points in listCoord,
 * converting each point to screen pixels at the current zoom. The map value is ignored, so only
 * listCoord decides what is drawn.
 */
package ru.raltezo.vms.ui.sownarea.geom;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;

/**
 * Draws the line entered on the map point by point (in click order), by which a sown area is
 * split.
 */
public class LinePainter<T extends JXMapViewer> extends MapViewPainter<T> {

	List<GeoPosition> listCoord = new ArrayList<GeoPosition>();

	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {
		// With no points there is nothing to draw; one point gives just a dot.
		if (listCoord.isEmpty())
			return;
		Rectangle viewportBounds = map.getViewportBounds();
		int[] xPoints = new int[listCoord.size()];
		int[] yPoints = new int[listCoord.size()];
		for (int i = 0; i < listCoord.size(); i++) {
			Point2D point = map.getTileFactory().geoToPixel(listCoord.get(i), map.getZoom());
			// World pixel coordinates become viewport coordinates: for example, a point at world x
			// 1500 in a viewport starting at x 1000 is drawn at 500.
			xPoints[i] = (int) (point.getX() - viewportBounds.getX());
			yPoints[i] = (int) (point.getY() - viewportBounds.getY());
		}
		g.setColor(Color.RED);
		g.setStroke(new BasicStroke(2));
		g.drawPolyline(xPoints, yPoints, listCoord.size());
		for (int i = 0; i < listCoord.size(); i++)
			g.fillOval(xPoints[i] - 3, yPoints[i] - 3, 7, 7);
	}

	@Override
	public void setValue(IMapValue mapValueWithTrack) {
	}
}
