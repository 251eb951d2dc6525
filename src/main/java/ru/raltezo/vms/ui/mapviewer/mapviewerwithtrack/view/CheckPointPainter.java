package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

import org.jxmapviewer.JXMapViewer;

import ru.branerix.gpx.Trkpt;

public class CheckPointPainter<T extends JXMapViewer> extends ObstaclePainter {

	/**
	 * отрисовка пикета
	 */
	@Override
	public boolean paintNode(Graphics2D g, JXMapViewer map, int zoom, int type, Trkpt trackPoint) {
		// The size shrinks by 4 per zoom level: zoom 0 gives radius 23, zoom 5 gives 3, and zoom 6
		// or more keeps the smallest size of 3.
		int radius = Math.max(3, 23 - zoom * 4);

		int height = (int) (radius * 1.5);
		int width = (int) (radius * 0.5 * Math.sqrt(3));

		Polygon triangle = new Polygon();
		triangle.addPoint(0, 0);
		// The tip is at the origin, so the caller's translation puts the point of the triangle on
		// the node and the body sits above it.
		triangle.addPoint(-width, -height);
		triangle.addPoint(width, -height);
		triangle.addPoint(0, 0);

		g.setColor(Color.YELLOW);
		g.fillPolygon(triangle);
		g.setColor(Color.BLACK);
		g.drawPolygon(triangle);
		

		return false;
	}

}
