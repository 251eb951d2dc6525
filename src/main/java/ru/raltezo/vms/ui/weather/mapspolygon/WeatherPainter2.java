/*
 * Paints, for each condition, a translucent polygon around the station filled with a colour taken
 * from the chosen Parameter's value. The value is labelled at the station point, and the inherited
 * name callout is drawn on top. Polygon vertices and labels are placed against vp2 only.
 */
package ru.raltezo.vms.ui.weather.mapspolygon;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.Point;

import ru.raltezo.vms.ui.weather.maps.WeatherPainter;
import ru.branerix.ws.objects.vms.entities.WeatherCondition;

public class WeatherPainter2<T extends JXMapViewer> extends WeatherPainter<T> {
	
	/**
	 * PostGIS points hold longitude in x and latitude in y, so they are swapped into GeoPosition.
	 * The outline and the fill both use c at alpha k.
	 */
	protected void paintPolygon(Geometry polygon, JXMapViewer map,
			Graphics2D g, Rectangle2D vp2, Rectangle2D vp3, Color c, int k) {

		Color cc = new Color(c.getRed(), c.getGreen(), c.getBlue(),
				k);

		Polygon pp = new Polygon();

		for (int i = 0; i < polygon.numPoints(); i++) {
			Point p = polygon.getPoint(i);

			Point2D point = map.getTileFactory().geoToPixel(
					new GeoPosition(p.y, p.x), map.getZoom());

			pp.addPoint((int) (point.getX() - vp2.getX()),
					(int) (point.getY() - vp2.getY()));

		}

		g.setColor(cc);
		g.drawPolygon(pp);
		g.fillPolygon(pp);

	}


	@Override
	protected void paint(Graphics2D g, T map, Rectangle2D vp2,
			Rectangle2D vp3) {

		// Nothing is drawn until a value point and a Parameter are both set.
		if (valuePoint == null)
			return;

		if (valuePoint.getWeatherCondition() != null
				&& ((MapValuePoint) valuePoint).getParameter() != null) {

			for (Object w : valuePoint.getWeatherCondition()) {
				WeatherCondition t = (WeatherCondition) w;

				paintCondidions(g, vp2, vp3, t, map);
				// The station callout comes after the polygon so that it stays visible above the
				// fill.
				paintStantion(t.getStation(), map,  g, vp2, vp3);
			}

		}

	}
 
	protected void paintCondidions(Graphics2D g, Rectangle2D vp2,
			Rectangle2D vp3, WeatherCondition w, T map) {
 
		Point2D point = map.getTileFactory().geoToPixel(
				new GeoPosition(w.getStation().getLat(), w.getStation().getLon()),
				map.getZoom());
		
		Parameter p = ((MapValuePoint) valuePoint).getParameter();

		double value = p.getValueFromWeatherCondition(w);

		Color c = p.getColorForValue(value);

		org.postgis.Polygon pp = WeatherGraphicsMapPolygon.getDefaultPolygonStation(
				w.getStation(), ((MapValuePoint) valuePoint).getR());

		paintPolygon(pp, map, g, vp2, vp3, c, 200);

		g.setColor(Color.BLACK);

		int x = (int) (point.getX() - vp2.getX());
		int y = (int) (point.getY() - vp2.getY());

		// The label reads, for example, "T=12.5", with its baseline at the station's screen point.
		g.drawString(p.getName() + "=" + value, x, y);
		
	}


}
