/*
 * Paints one layer's navigation points on a JXMapViewer as circles. The order index selects both
 * the layer's TrackPointUI style from the map value and its list of NDData points. For each point,
 * the line colour, fill colour, opacity and diameter come from the style's conditions or its
 * defaults. Each circle is drawn wherever the point falls in the viewport or in its copy one
 * world-width to the left.
 */
package ru.raltezo.vms.ui.pointsui.viewers.painters;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.pointsui.viewers.MapValue;
import ru.raltezo.vms.ui.pointsui.viewers.Utils;
import ru.branerix.ws.objects.draw.entities.TrackPointUI;
import ru.branerix.ws.objects.vms.entities.NDData;

public class PointPainter<T extends JXMapViewer> extends MapViewPainter<T>{

	/**
	 * Index into both the layer array and the point lists; it must be set, along with mapValue,
	 * before painting.
	 */
	private Integer order;
	private MapValue mapValue;

	public PointPainter() {
		setAntialiasing(true);
		// Caching is off, so the points are redrawn on every paint.
		setCacheable(false);
	}
	
	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public MapValue getMapValue() {
		return mapValue;
	}

	public void setMapValue(MapValue mapValue) {
		this.mapValue = mapValue;
	}

	@Override
	public synchronized void doPaint (Graphics2D g, T map, int width, int height){

		Rectangle viewportBounds = map.getViewportBounds();
		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize,
						sizeInTiles.height * tileSize);

		// Wraps the viewport's x into the range 0 to world width, so for a 1024-pixel world an x
		// of -300 becomes 724.
		double vpx = viewportBounds.getX();
		while (vpx < 0) {
			vpx += sizeInPixels.getWidth();
		}

		while (vpx > sizeInPixels.getWidth()) {
			vpx -= sizeInPixels.getWidth();
		}

		Rectangle2D vp1 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
		// This second rectangle, one world-width to the left, catches points shown across the
		// horizontal wrap; with a wrapped x of 724 it starts at -300.
		Rectangle2D vp2 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
		
		TrackPointUI p = (TrackPointUI) (Object) getMapValue().getDataUI().getLayers()[getOrder()].getPrimitive();

		for (Object o : getMapValue().getPointsl().get(getOrder())) {
			NDData d = (NDData) o;
			paint(map, g, vp1, vp2, p, d);
		}
	}
	protected void paint(T map, Graphics2D g, Rectangle2D vp1, Rectangle2D vp2, TrackPointUI p, NDData data) {
		Point2D point = map.getTileFactory().geoToPixel(new GeoPosition(data.getLat(), data.getLon()), map.getZoom());
		Color colorLine = new Color(Utils.getColorWithConditions(data, p.getColorLineConditions(), p.getColorLine()));
		Color colorFill = new Color(Utils.getColorWithConditions(data, p.getColorFillConditions(), p.getColorFill()));
		// Opacity becomes the alpha of both colours, so it must lie in 0–255 or the Color
		// constructor throws.
		int opaque = Utils.getIntegerWithConditions(data, p.getOpaqueConditions(), p.getOpaque());
		int diameter = Utils.getIntegerWithConditions(data, p.getDiameterConditions(), p.getDiameter());
		if (vp1.contains(point)) {
			Color w = new Color(colorLine.getRed(),
					colorLine.getGreen(),
					colorLine.getBlue(), opaque);
			g.setColor(w);
			g.setStroke(new BasicStroke());
			// Subtracting the viewport origin gives screen coordinates, and half the diameter
			// centres the circle, so a diameter of 7 shifts it by 3.
			g.drawOval((int) (point.getX() - vp1.getX() - diameter/2),(int) (point.getY() - vp1.getY() - diameter/2), diameter, diameter);
			w = new Color(colorFill.getRed(),
					colorFill.getGreen(),
					colorFill.getBlue(), opaque);
			g.setColor(w);
			g.fillOval((int) (point.getX() - vp1.getX() - diameter/2),(int) (point.getY() - vp1.getY() - diameter/2), diameter, diameter);
		}
		if (vp2.contains(point)) {
			Color w = new Color(colorLine.getRed(),
					colorLine.getGreen(),
					colorLine.getBlue(), opaque);
			g.setColor(w);
			g.drawOval((int) (point.getX() - vp2.getX()- diameter/2), (int) (point.getY() - vp2.getY()- diameter/2), diameter, diameter);
			w = new Color(colorFill.getRed(),
					colorFill.getGreen(),
					colorFill.getBlue(), opaque);
			g.setColor(w);
			g.fillOval((int) (point.getX() - vp2.getX()- diameter/2), (int) (point.getY() - vp2.getY()- diameter/2), diameter, diameter);
		}
	}

	/**
	 * Empty, because the data arrives through setMapValue instead.
	 */
	@Override
	public void setValue(IMapValue mapValueWithTrack) {		
	}
}
