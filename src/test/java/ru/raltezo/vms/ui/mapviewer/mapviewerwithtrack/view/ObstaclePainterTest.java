/*
 * Paints obstacles and checkpoints on a 200x200 JXMapViewer with OSM tiles into an off-screen
 * image, then looks for the marker colour near the centre. The map is centred on the point or
 * right next to it, so a correct painter puts the marker in the middle.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.OSMTileFactoryInfo;
import org.jxmapviewer.viewer.DefaultTileFactory;
import org.jxmapviewer.viewer.GeoPosition;

/**
 * An obstacle is drawn where its point is on the screen, also on the copy of the world east of
 * the date line, and not at all above the painter's largest zoom.
 */
public class ObstaclePainterTest {

	/** whether the marker is drawn at the middle of the 200x200 map (within two pixels) */
	private static boolean marked(ObstaclePainter<JXMapViewer> painter, GeoPosition centre, GeoPosition point, int zoom) {
		JXMapViewer map = new JXMapViewer();
		map.setTileFactory(new DefaultTileFactory(new OSMTileFactoryInfo()));
		map.setSize(200, 200);
		map.setZoom(zoom);
		map.setCenterPosition(centre);
		// Each call gets a fresh painter, so this one point is the only obstacle drawn.
		painter.addObstacle(point);
		BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		// doPaint draws straight into the image, so no window is needed.
		painter.doPaint(g, map, 200, 200);
		g.dispose();
		// i % 5 and i / 5 walk a 5x5 square with x and y from 98 to 102; for example, i = 24 gives
		// (102, 102). Any red pixel in that square counts.
		for (int i = 0; i < 25; i++) {
			if (img.getRGB(98 + i % 5, 98 + i / 5) == Color.RED.getRGB()) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void pointIsMarkedInTheMiddleOfTheMap() {
		GeoPosition p = new GeoPosition(55.75, 37.62);
		assertTrue(marked(new ObstaclePainter<JXMapViewer>(), p, p, 5));
	}

	@Test
	public void pointAcrossTheDateLineIsMarked() {
		// the map centre is west of the date line, the point a little east of it
		assertTrue(marked(new ObstaclePainter<JXMapViewer>(), new GeoPosition(60, 179.999999),
				new GeoPosition(60, -179.999999), 1));
	}

	@Test
	public void pointIsNotDrawnAboveTheLargestZoom() {
		GeoPosition p = new GeoPosition(55.75, 37.62);
		// With the largest zoom for show at 10, zoom 10 still draws and zoom 11 does not.
		// zoomLimited gives a fresh painter for each call.
		assertTrue(marked(zoomLimited(), p, p, 10));
		assertFalse(marked(zoomLimited(), p, p, 11));
	}

	@Test
	public void checkPointTriangleStandsAboveItsPointWhenZoomedOut() {
		JXMapViewer map = new JXMapViewer();
		map.setTileFactory(new DefaultTileFactory(new OSMTileFactoryInfo()));
		map.setSize(200, 200);
		map.setZoom(8);
		GeoPosition p = new GeoPosition(55.75, 37.62);
		map.setCenterPosition(p);
		CheckPointPainter<JXMapViewer> painter = new CheckPointPainter<JXMapViewer>();
		painter.addObstacle(p);
		BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		painter.doPaint(g, map, 200, 200);
		g.dispose();
		boolean above = false;
		// i % 3 and i / 3 cover x 99 to 101 and y 95 to 99, a 3 by 5 strip just above centre row
		// 100. A yellow pixel there shows the triangle sits over its point.
		for (int i = 0; i < 15; i++) {
			above |= img.getRGB(99 + i % 3, 95 + i / 3) == Color.YELLOW.getRGB();
		}
		assertTrue(above);
	}

	/**
	 * Overrides only getMaxZoomForShow and leaves the drawing as in ObstaclePainter.
	 */
	private static ObstaclePainter<JXMapViewer> zoomLimited() {
		return new ObstaclePainter<JXMapViewer>() {
			@Override
			public int getMaxZoomForShow() {
				return 10;
			}
		};
	}
}
