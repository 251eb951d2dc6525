/*
 * Draws weather-station labels on a JXMapViewer map. doPaint wraps the viewport into one map width
 * and makes a second copy of it shifted one width to the left, so a station near the wrap seam is
 * drawn in whichever copy holds it. paint then walks the conditions in valuePoint. For each one it
 * draws a callout with the station name, then a column of coloured value boxes for the parameters
 * that valuePoint marks as shown. Each drawing step shifts the Graphics2D origin to the station's
 * screen point and shifts it back afterwards.
 */
package ru.raltezo.vms.ui.weather.maps;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.branerix.ws.objects.vms.entities.WeatherCondition;
import ru.branerix.ws.objects.vms.entities.WeatherStation;

public class WeatherPainter<T extends JXMapViewer> extends MapViewPainter<T> {
	 
	/**
	 * Holds the conditions to draw and the show flags. It must be set through setValuePoint before
	 * painting, because paint reads it without a null check.
	 */
	protected MapValuePoint valuePoint;
 
	@Override
	public void doPaint(Graphics2D g, T map, int width,
			int height) {

		Rectangle viewportBounds = map.getViewportBounds();
		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);

		// convert to pixels
		int tileSize = map.getTileFactory().getTileSize(zoom);
		// The map size in tiles times the tile size gives the world size in pixels; for example, 4
		// tiles of 256 px give a width of 1024.
		Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize,
				sizeInTiles.height * tileSize);

		// wrap the viewport into the map width; vp3 is the same viewport shifted one map width left
		double vpx = viewportBounds.getX();
		// if the vp is < 0, then we need to adjust to the right
		while (vpx < 0) {
			vpx += sizeInPixels.getWidth();
		}
		// if the vp > width, then we need to adjust to the left
		while (vpx > sizeInPixels.getWidth()) {
			vpx -= sizeInPixels.getWidth();
		}
		Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());
		// For x = 924 and a viewport width of 400, vp2 covers 924..1324 and vp3 covers -100..300.
		// A station at pixel x 100 falls only in vp3.
		Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(),
				viewportBounds.getY(), viewportBounds.getWidth(),
				viewportBounds.getHeight());
		paint(g, map, vp2, vp3);
		
	}

	protected void paint(Graphics2D g, T map, Rectangle2D vp2,
			Rectangle2D vp3) {

		if (valuePoint.getWeatherCondition() != null) {
			for (Object w : valuePoint.getWeatherCondition()) {
				WeatherCondition t = (WeatherCondition) w;
				
				// The name callout is drawn first, so the value boxes painted next lie on top of
				// it.
				Point2D point = paintStantion(t.getStation(), map,  g,
						vp2, vp3);

				{
					if (vp2.contains(point)) {
						int x = (int) (point.getX() - vp2.getX());
						int y = (int) (point.getY() - vp2.getY());

						// Moving the origin to the station point lets paintCondidions draw
						// relative to (0,0). The reverse translate below keeps later stations from
						// being offset.
						g.translate(x, y);

						paintCondidions(g, vp2,
								vp3, t);

						g.translate(-x, -y);
					}

					if (vp3.contains(point)) {
						int x = (int) (point.getX() - vp3.getX());
						int y = (int) (point.getY() - vp3.getY());

						g.translate(x, y);

						paintCondidions(g, vp2,
								vp3, t);

						g.translate(-x, -y);
					}
				}
			}
		}
	}

	protected Point2D paintStantion(WeatherStation w, T map,  Graphics2D g,
			Rectangle2D vp2, Rectangle2D vp3) {
		// Gives world pixel coordinates at the current zoom. Subtracting a viewport's origin turns
		// them into screen coordinates.
		Point2D point = map.getTileFactory().geoToPixel(
				new GeoPosition(w.getLat(), w.getLon()), map.getZoom());

		if (vp2.contains(point)) {

			int x = (int) (point.getX() - vp2.getX());
			int y = (int) (point.getY() - vp2.getY());

			g.translate(x, y);
		 
			{
				paintStationHint(g, w.getName());
			}

			g.translate(-x, -y);

		}

		if (vp3.contains(point)) {
			int x = (int) (point.getX() - vp3.getX());
			int y = (int) (point.getY() - vp3.getY());

			g.translate(x, y);
		 
			{
				paintStationHint(g, w.getName());
			}

			g.translate(-x, -y);
		}

		// Returns the world pixel point whether or not it is visible, so paint can repeat the same
		// containment tests.
		return point;
	}

  
	/**
	 * Draws a box above and to the left of the origin, with a pointer from its bottom edge down to
	 * (0,0). For a text width of 40 and a height of 15, the box spans x -55..-10 and y -35..-15.
	 */
	private void paintStationHint(Graphics2D g,
			String name) {
		
		int h = g.getFontMetrics().getHeight();
		int w1 = g.getFontMetrics().stringWidth(name);
		
		Rectangle2D bounds = new Rectangle2D.Double(-w1-15, -h-20,  
				w1+5,  h +5);
		
		Polygon p = new Polygon();
		p.addPoint((int)bounds.getMinX(), (int)bounds.getMinY());
		
		p.addPoint((int)bounds.getMinX(),(int)bounds.getMaxY());
		p.addPoint((int)(bounds.getMinX()+bounds.getWidth()/3.0),(int)bounds.getMaxY());
		// The pointer tip sits between the vertices placed at one third and two thirds along the
		// bottom edge.
		p.addPoint(0,0);
		p.addPoint((int)(bounds.getMinX()+2.0*bounds.getWidth()/3.0),(int)bounds.getMaxY());
		
		p.addPoint((int)bounds.getMaxX(), (int)bounds.getMaxY());
		p.addPoint((int)bounds.getMaxX(), (int)bounds.getMinY());
		
		Color c = Color.black;
		// Black at alpha 50 gives a faint fill; the outline and the text are then drawn in opaque
		// black.
		Color c1 = new Color(c.getRed(), c.getGreen(), c.getBlue(), 50);
		g.setColor(c1);
		g.fillPolygon(p);
		
		g.setColor(Color.BLACK);
		g.drawPolygon(p);
		
		// The text is drawn at one font height below the top edge of the box.
		g.drawString(name, (int)bounds.getMinX()  + 5, (int)bounds.getMinY() + h);
		
	}
	
	/**
	 * Draws one value box starting 20 px right of the origin at height by. The box is h + dh tall,
	 * and a wedge runs from its left edge to (0,0). The fill uses colour c at alpha 50 and the
	 * outline uses c itself.
	 */
	private void paintParameterHint(Graphics2D g, Color c,
			String value, Integer by, Integer h, Integer dh) {
		
		int w1 = g.getFontMetrics().stringWidth(value);
		
		Rectangle2D bounds = new Rectangle2D.Double(20, by,  
				w1+10,  h + dh);
		
		Polygon p = new Polygon();
		p.addPoint((int)bounds.getMinX(), (int)bounds.getMinY());
		
		p.addPoint(0,0);
		p.addPoint((int)bounds.getMinX(),(int)bounds.getMaxY());
		p.addPoint((int)bounds.getMaxX(), (int)bounds.getMaxY());
		p.addPoint((int)bounds.getMaxX(), (int)bounds.getMinY());
		
		Color c1 = new Color(c.getRed(), c.getGreen(), c.getBlue(), 50);
		g.setColor(c1);
		g.fillPolygon(p);
		
		g.setColor(c);
		g.drawPolygon(p);
		
		g.drawString(value, (int)bounds.getMinX() + 5, (int)bounds.getMinY() + h);
		
	}

	/**
	 * Stacks one box per shown parameter, centred vertically on the station. The order is always
	 * T, H, P, WS.
	 */
	protected void paintCondidions(Graphics2D g, Rectangle2D vp2,
			Rectangle2D vp3, WeatherCondition w) {
		
		Integer count = 0;
		if (valuePoint.isShowHydrarity()) count++;
		if (valuePoint.isShowPreasure()) count++;
		if (valuePoint.isShowTemperature()) count++;
		if (valuePoint.isShowWindSpeed()) count++;
		
		int h = g.getFontMetrics().getHeight();
		int dh = 4;
		
		// With h = 16, dh = 4 and three boxes, he = 24 * 3 + 4 * 2 = 80 and b starts at -40. The
		// boxes then start at -40, -16 and 8.
		Integer he = (h + dh*2)*count + dh*(count-1);
		
		Integer b = -he/2;
		
		if (valuePoint.isShowTemperature()){
			String value = "T=";
			if (w.getTemperature() != null )
				value += w.getTemperature();
			paintParameterHint(g, Color.BLUE, value, b, h, dh);
			// Each step is h + 2 * dh, while a box is h + dh tall, so dh is left as a gap between
			// boxes.
			b = b+ h  + 2*dh;
		}
		
		if (valuePoint.isShowHydrarity()) {
			String value = "H=";
			if (w.getHydrarity()!= null )
				value += w.getHydrarity();
			paintParameterHint(g, Color.MAGENTA, value, b, h, dh);
			b = b+ h  + 2*dh;
		}
		
		if (valuePoint.isShowPreasure()) {
			String value = "P=";
			if (w.getPreasure() != null )
				value += w.getPreasure();
			paintParameterHint(g, Color.RED, value, b, h, dh);
			b = b+ h  + 2*dh;
		}
		
		if (valuePoint.isShowWindSpeed()) {
			
			String value = "WS=";
			if (w.getWindSpeed() != null )
				value += w.getWindSpeed();
			paintParameterHint(g, Color.GREEN, value, b, h, dh);
			b = b+ h  + 2*dh;
		}
		
	}
	

	/**
	 * Does nothing; this painter gets its data only through setValuePoint.
	 */
	@Override
	public void setValue(IMapValue mapValueWithTrack) {
		 
	}

	public MapValuePoint getValuePoint() {
		return valuePoint;
	}

	public void setValuePoint(MapValuePoint valuePoint) {
		this.valuePoint = valuePoint;
	}

}
