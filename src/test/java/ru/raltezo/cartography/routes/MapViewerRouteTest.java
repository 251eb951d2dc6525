/*
 * Paints a route of three nodes along one latitude on a 400×400 map. It then clicks the screen
 * point halfway along the first segment and expects the route value to record segment 0 as
 * selected. The click position is derived from the tile factory's world pixels minus the viewport
 * origin, so it is independent of the tiles' content.
 */
package ru.raltezo.cartography.routes;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.junit.Test;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.PathElement;
import ru.branerix.ws.objects.cartography.entities.Node;

/**
 * "Форма расчета маршрута": a plain click on a drawn route segment selects it, the first one too.
 */
public class MapViewerRouteTest {

	/**
	 * Wraps a node with the given coordinates in a path element, which is all a route point needs
	 * here.
	 */
	private static PathElement element(double lat, double lon) {
		Node n = new Node();
		n.setLat(lat);
		n.setLon(lon);
		PathElement pe = new PathElement();
		pe.setNode(n);
		return pe;
	}

	@Test
	public void clickOnFirstSegmentSelectsIt() {
		MapViewerRoute viewer = new MapViewerRoute(SwingFactory.getInstance());
		ViewerContext context = new ViewerContext();
		// The viewer's context is given a panel context as its parent before the viewer is used.
		context.setParentContext(new PanelContext());
		viewer.setViewerContext(context);
		MapValueRoute value = new MapValueRoute(58.05, 38.82, 5);
		// Three points at equal steps in longitude give two segments: 0 from 38.80 to 38.84, and 1
		// from 38.84 to 38.88.
		value.setRoute(new PathElement[] { element(58.05, 38.80), element(58.05, 38.84), element(58.05, 38.88) });
		viewer.setValue(value);
		JXMapViewer map = viewer.map.getMainMap();
		// The map gets a real size, so viewport bounds and pixel positions are defined without a
		// window.
		map.setSize(400, 400);
		map.setCenterPosition(new GeoPosition(58.05, 38.84));
		// The route is painted once on an off-screen image before the click, so the painter has
		// drawn the segments the click is tested against.
		viewer.routePainter.doPaint(new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB).createGraphics(), map, 400, 400);

		// These are world pixel coordinates at the current zoom for the two ends of the first
		// segment.
		Point2D from = map.getTileFactory().geoToPixel(new GeoPosition(58.05, 38.80), map.getZoom());
		Point2D to = map.getTileFactory().geoToPixel(new GeoPosition(58.05, 38.84), map.getZoom());
		// The midpoint in world pixels, minus the viewport's top-left corner, gives the component
		// coordinate the click is sent to.
		int x = (int) ((from.getX() + to.getX()) / 2 - map.getViewportBounds().getX());
		int y = (int) ((from.getY() + to.getY()) / 2 - map.getViewportBounds().getY());
		// This is a single plain click (count 1, no modifiers, not a popup trigger).
		map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
		// Segment 0, the first, is the one selected.
		assertEquals(Integer.valueOf(0), value.getSelect());
	}
}
