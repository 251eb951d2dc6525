/*
 * Paints checkpoint markers on a JXMapViewer. For each link that has a point, it converts the
 * point's latitude and longitude to world pixels at the current zoom. If that pixel lies inside
 * the viewport, it draws a red dot and a white callout with the checkpoint name. setLinks must be
 * given a list before painting, because doPaint iterates over it directly.
 */
package ru.raltezo.vms.ui.route.kpmap;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.SimpleDateFormat;
import java.util.List;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;

public class RoutePainterState<T extends JXMapViewer>extends MapViewPainter<T> {

	List<Route2CheckPointLinkExt> links;
	public RoutePainterState() {
		super();
		setAntialiasing(true);
		// Caching is turned off, so each repaint draws from the current links.
		setCacheable(false);
	}


	public List<Route2CheckPointLinkExt> getLinks() {
		return links;
	}


	public void setLinks(List<Route2CheckPointLinkExt> links) {
		this.links = links;
	}

	@Override
	public synchronized void doPaint(Graphics2D g, T map, int width, int height) {
		Rectangle viewportBounds = map.getViewportBounds();
		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		// World size in pixels at this zoom, used to wrap the viewport's x position back into the
		// map width.
		Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);
		
		// в окно гарантированно попадают координаты y по Меркатору! а x - не обязательно из-за перехода через границы
		// поэтому приводим левую границу окна по x в пределы ширины карты
		double vpx = viewportBounds.getX();
		// Example: in a world 1024 pixels wide, a viewport x of -100 becomes 924 and an x of 1124
		// becomes 100.
		while(vpx < 0)
			vpx += sizeInPixels.getWidth();		
		while(vpx > sizeInPixels.getWidth())
			vpx -= sizeInPixels.getWidth();	
		
		Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
		Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());

		// рисование отметок на карте
		for (Route2CheckPointLinkExt r : getLinks()){ 
			paintLink(r, map, g, vp2, vp3);
		} 
	}
	private void paintLink(Route2CheckPointLinkExt r, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3) {
		if (r == null || r.getPoint() == null)
			return;
		Point2D pointFrom = map.getTileFactory().geoToPixel(new GeoPosition(r.getPoint().getLat(), r.getPoint().getLon()), map.getZoom());
		// Points outside the wrapped viewport are skipped. For the rest, the graphics origin is
		// moved onto the point so paint can draw around (0, 0), and the translation is undone
		// afterwards.
		if (vp2.contains(pointFrom)) {
			int x = (int) (pointFrom.getX() - vp2.getX());
			int y = (int) (pointFrom.getY() - vp2.getY());
			g.translate(x, y);
			paint(r, g);
			g.translate(-x, -y);
		}
	}
	
	public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

	private void paint(Route2CheckPointLinkExt r, Graphics2D g) {
		g.setColor(Color.RED);
		g.fillOval(-2, -2, 2, 2);

		String[] hint = new String[1];
		hint[0] = r.getPoint().getName();
		int count = hint.length;
		FontMetrics metrics = g.getFontMetrics();
		int lineHeight = metrics.getHeight();

		int maxWidth = 0;
		for (int i = 0; i < count; i++) {
			int textWidth = metrics.stringWidth(hint[i]);
			if (textWidth > maxWidth)
				maxWidth = textWidth;
		}
		Rectangle2D bounds = new Rectangle2D.Double(-maxWidth + maxWidth / 2, -lineHeight * count - 20, maxWidth + 10, lineHeight * count + 3);
		Polygon polygon = new Polygon();
		polygon.addPoint((int) bounds.getMinX(), (int) bounds.getMinY());
		polygon.addPoint((int) bounds.getMinX(), (int) bounds.getMaxY());
		polygon.addPoint((int) (bounds.getMinX() + bounds.getWidth() / 3), (int) bounds.getMaxY());
		polygon.addPoint(0, 0);
		polygon.addPoint((int) (bounds.getMinX() + 2 * bounds.getWidth() / 3), (int) bounds.getMaxY());
		polygon.addPoint((int) bounds.getMaxX(), (int) bounds.getMaxY());
		polygon.addPoint((int) bounds.getMaxX(), (int) bounds.getMinY());
		
		g.setColor(Color.WHITE);
		g.fillPolygon(polygon);
		g.setColor(Color.BLACK);
		g.drawPolygon(polygon);

		for (int i = 0; i < count; i++) {
			// The baseline of line i is one line height below the box top plus i more line
			// heights, and 5 pixels in from the left edge.
			g.drawString(hint[i], (int) bounds.getMinX() + 5, (int) bounds.getMinY() + lineHeight + i * lineHeight);
		}
	}
	
	public void setValue(IMapValue mapValueWithTrack) {
	
	}
}
