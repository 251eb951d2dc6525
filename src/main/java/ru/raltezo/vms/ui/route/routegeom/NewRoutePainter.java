/*
 * Draws a route being edited on a JXMapViewer map: zone polygons and icons for route elements, a
 * red line through the elements, a darker blue segment after the selected element, and a park
 * marker for the current contractor's check point. doPaint reads everything through the MapValue
 * set with setValue1 and its route geometry builder. Each pixel position is tested against two
 * viewports, the wrapped current one and a copy one world width to the left, so markers near the
 * horizontal seam still appear. Built path lines are kept in a static cache keyed by the builder
 * timestamp.
 */
package ru.raltezo.vms.ui.route.routegeom;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.MultiLineString;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.RoutePainter;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.VehicleFleet;

public class NewRoutePainter<T extends JXMapViewer>
				extends RoutePainter<JXMapViewer> {
	private static final Logger logger = Logger.getLogger(NewRoutePainter.class);

	/**
	 * Route geometry parsed by setRoute; null when there is no route, no geometry, or parsing
	 * fails.
	 */
	MultiLineString ls;

	public MultiLineString getLineString() {
		return ls;
	}

	@Override
	public void setRoute(Route route) {
		// The parent is updated first, then the geometry text is parsed as a PostGIS
		// MultiLineString; a parse SQLException sets ls to null so lines from a previous route are
		// not kept.
		super.setRoute(route);
		if (route != null && route.getRouteGeom() != null) {
			try {
				ls = new MultiLineString(route.getRouteGeom());
			} catch (SQLException e) {
				ls = null;
				e.printStackTrace();
			}

		} else
			ls = null;

	}

	/**
	 * Shared by all painter instances and keyed by builder timestamp, so a path is rebuilt only
	 * when the builder reports a new timestamp; this class never removes entries.
	 */
	private static Map<Long, Geometry> path_cache = new HashMap();
	private static GeometryFactory gf = new GeometryFactory();
	/**
	 * Source of the builder whose polygon, elements, selection and contractor are painted; while
	 * null, doPaint draws nothing.
	 */
	MapValue value;

	@Override
	public void doPaint(Graphics2D g, JXMapViewer t, int width, int height) {
		Rectangle bounds = t.getViewportBounds();
		int zoom = t.getZoom();
		Dimension mapSize = t.getTileFactory().getMapSize(zoom);
		int tileSize = t.getTileFactory().getTileSize(zoom);
		// World size in pixels is map size in tiles times tile size; e.g. 4 tiles of 256 give
		// 1024.
		Dimension size = new Dimension(mapSize.width * tileSize, mapSize.height
				* tileSize);
		double x = bounds.getX();

		// Wraps the viewport's left edge into 0..world width; e.g. with width 1024, x = -100
		// becomes 924.
		while (x < 0) {
			x = x + size.getWidth();
		}
		while (x > size.getWidth()) {
			x = x - size.getWidth();
		}

		Rectangle2D vp2 = new Rectangle2D.Double(x, bounds.getY(), bounds
				.getWidth(), bounds.getHeight());

		// For example, vp2 at x 924 and 400 wide covers 924..1324, so a point at pixel x 50 is
		// missed by vp2 but caught by vp3, which covers -100..300.
		Rectangle2D vp3 = new Rectangle2D.Double(x - size.getWidth(), bounds
				.getY(), bounds.getWidth(), bounds.getHeight());

		// ToDo Полигон рисуется только в основной области, цикличность карты не учитывается
		if (value != null
				&& value.getRouteGeomBuilder() != null
				&& value.getRouteGeomBuilder().getCurrentPolygon() != null) {
			super.paintPolygon(value.getRouteGeomBuilder().getCurrentPolygon(),
					t, g, vp2, Color.RED, 50);
		}

		if (value != null
				&& value.getRouteGeomBuilder() != null
				&& value.getRouteGeomBuilder().getLists() != null
				&& value.getRouteGeomBuilder().getLists().size() > 0) {
			RouteElement seled = value.getRouteGeomBuilder().getSelect();

			List<RouteElement> lists = value.getRouteGeomBuilder().getLists();
			// Set when any element has type 0 or less; only then is the path line drawn, and it
			// then runs through all elements.
			boolean needpath_tmp = false;
			for (int i = 0; i < lists.size(); i++) {
				if (lists.get(i).getType() > 0) {

					Point2D p = t.getTileFactory().geoToPixel(
							new GeoPosition(lists.get(i).getLat().doubleValue(),
									lists.get(i).getLon().doubleValue()),
							t.getZoom());

					// Selection is matched by element number, not by object identity.
					boolean seledbool = seled != null
							&& seled.getNum().equals(lists.get(i).getNum());

					paintPoint(g, t, vp2, vp3, p, lists.get(i), seledbool);

				} else {
					needpath_tmp = true;
				}
			}
			if (needpath_tmp) {

				Geometry lineLinestring;
				// Путь кэшируется по отметке времени построителя
				if (!path_cache.containsKey(value.getRouteGeomBuilder()
						.getTimestamp())) {
					logger.debug("Path was not found, calculate it");
					// Coordinates use longitude as x and latitude as y, in list order, including
					// elements that were also drawn as points.
					Coordinate[] cords = new Coordinate[lists.size()];
					for (int i = 0; i < lists.size(); i++) {

						cords[i] = new Coordinate(lists.get(i).getLon(),
								lists.get(i).getLat());
					}

					lineLinestring = gf.createLineString(cords);
					path_cache.put(value.getRouteGeomBuilder().getTimestamp(),
							lineLinestring);
				} else {
					logger.debug("Path was found");
					lineLinestring = path_cache.get(value.getRouteGeomBuilder()
							.getTimestamp());
				}

				this.paint(lineLinestring, t, g, vp2, vp3, Color.RED, false);

				// The loop stops before the last element and skips index 0, so selecting the first
				// or last element highlights nothing; e.g. with four elements and the selection at
				// index 2, the segment from 2 to 3 is drawn.
				if ((seled != null)) {
					for (int i = 0; i < lists.size() - 1; i++) {
						if (seled.getNum().equals(lists.get(i).getNum()) && i != 0) {
							Coordinate[] cords1 = new Coordinate[2];
							Coordinate cord1 = new Coordinate(lists.get(i)
									.getLon(), lists.get(i).getLat());
							cords1[0] = cord1;

							cord1 = new Coordinate(
									lists.get(i + 1).getLon(),
									lists.get(i + 1).getLat());
							cords1[1] = cord1;

							LineString ls1 = gf.createLineString(cords1);

							this.paint(ls1, t, g, vp2, vp3, Color.BLUE
									.darker(), true);

							break;
						}
					}
				}

			}

		}

		// Работа с контрагентом
		if (value != null
				&& value.getRouteGeomBuilder() != null
				&& value.getRouteGeomBuilder().getCurrentContractor() != null) {
			VehicleFleet ct = value.getRouteGeomBuilder().getCurrentContractor();
			// The park marker is drawn only when the contractor has a check point.
			if (ct.getCheckPoint() != null) {
				this.paintPark(g, t, vp2, vp3, ct.getCheckPoint().getLat(), ct.getCheckPoint().getLon());
			}
		}
	}

	/**
	 * Draws a pin at latitude i1 and longitude i2, where h is the font height: a white triangle
	 * with its tip at the point and its base 2h above, topped by a circle of diameter 2h holding
	 * the letter. The drawing repeats for each viewport containing the point, and every translate
	 * is undone so the caller's origin is restored.
	 */
	public void paintPark(Graphics2D gfx, JXMapViewer map,
						  Rectangle2D virtual, Rectangle2D virtual2, double i1, double i2) {
		Point2D pt2 = map.getTileFactory().geoToPixel(
				new GeoPosition(i1, i2), map.getZoom());
		if (virtual.contains(pt2)) {
			int x = (int) (pt2.getX() - virtual.getX());
			int y = (int) (pt2.getY() - virtual.getY());

			gfx.translate(x, y);

			int h = gfx.getFontMetrics().getHeight();
			gfx.setColor(Color.WHITE);

			Polygon p = new Polygon();
			p.addPoint(0, 0);
			p.addPoint(-h / 3, -h * 2);
			p.addPoint(h / 3, -h * 2);

			gfx.fillPolygon(p);
			gfx.setColor(Color.black);
			gfx.drawPolygon(p);

			gfx.setColor(Color.WHITE);
			gfx.fillOval(-h, -h * 4, h * 2, h * 2);
			gfx.setColor(Color.black);
			gfx.drawOval(-h, -h * 4, h * 2, h * 2);

			gfx.drawString("П", -h / 3, -h * 3 + 5);

			gfx.translate(-x, -y);
		}
		if (virtual2.contains(pt2)) {
			int x = (int) (pt2.getX() - virtual2.getX());
			int y = (int) (pt2.getY() - virtual2.getY());

			gfx.translate(x, y);
			int h = gfx.getFontMetrics().getHeight();
			gfx.setColor(Color.WHITE);

			Polygon p = new Polygon();
			p.addPoint(0, 0);
			p.addPoint(-h / 3, -h * 2);
			p.addPoint(h / 3, -h * 2);

			gfx.fillPolygon(p);
			gfx.setColor(Color.black);
			gfx.drawPolygon(p);

			gfx.setColor(Color.WHITE);
			gfx.fillOval(-h, -h * 4, h * 2, h * 2);
			gfx.setColor(Color.black);
			gfx.drawOval(-h, -h * 4, h * 2, h * 2);

			gfx.drawString("П", -h / 3, -h * 3 + 5);

			gfx.translate(-x, -y);
		}
	}

	/**
	 * Тип 1 рисуется зоной (полигоном), типы 2, 5 и 6 - значком в точке.
	 */
	protected void paintPoint(Graphics2D g, JXMapViewer map, Rectangle2D vp2,
							  Rectangle2D vp3, Point2D p, RouteElement element, boolean select) {

		// Type 1 zones use the stored area polygon, or a default polygon of defaultRadius around
		// the element when none is stored; blue marks the selection, a polygon that fails to parse
		// is skipped, and zones are drawn only against vp2.
		if (element != null && element.getType() == 1) {
			Color cc;
			if (select)
				cc = Color.BLUE;
			else
				cc = Color.RED;
			if (element.getAreaGeom() != null) {
				try {
					org.postgis.Polygon pp = new org.postgis.Polygon(element.getAreaGeom());

					paintPolygon(pp, map, g, vp2, cc, 200);
				} catch (SQLException e) {
					e.printStackTrace();
				}
			} else {
				paintPolygon(RouteGeomBuilder.getDefaultPolygonStation(element,
						RouteGeomBuilder.defaultRadius.intValue()), map, g, vp2, cc, 200);
			}

		} else {
			// Types other than 1, 2, 5 and 6 draw nothing.
			if (element.getType() == 2 || element.getType() == 5
					|| element.getType() == 6) {
				// значок в точке маршрута
				if (vp2.contains(p)) {
					int x = (int) (p.getX() - vp2.getX());
					int y = (int) (p.getY() - vp2.getY());
					g.translate(x, y);
					paintNode(g, map, element, select);

					g.translate(-x, -y);

				}

				if (vp3.contains(p)) {
					int x = (int) (p.getX() - vp3.getX());
					int y = (int) (p.getY() - vp3.getY());
					g.translate(x, y);
					this.paintNode(g, map, element, select);
					g.translate(-x, -y);

				}
			}
		}

	}

	/**
	 * Draws around the current origin, which the caller has translated to the element's pixel.
	 * Types above 4 get a cross on a translucent white label box, "Старт" for 5 and "Финиш" for
	 * any other such type; type 2 gets a dot of diameter 6, or 10 when selected; other types draw
	 * nothing. The result is always false.
	 */
	private boolean paintNode(Graphics2D g, JXMapViewer ma, RouteElement ret,
							  boolean selected) {

		if (ret.getType() > 4) {
			String s = "";
			if (ret.getType() == 5)
				s = "Старт";
			else
				s = "Финиш";

			FontMetrics metrics = g.getFontMetrics();
			int h = metrics.getHeight();
			int w = metrics.stringWidth(s);
			Color cc = new Color(255, 255, 255, 170);
			g.setColor(cc);
			// The box starts 4 pixels below the point and is one font height tall, behind the
			// label whose baseline is at y h.
			g.fillRect(-2, 4, w + 6, h);

			if (selected) {
				g.setStroke(defaultStrokeSelect);
				g.setColor(Color.BLUE);
			} else {
				g.setStroke(defaultStroke);
				g.setColor(Color.RED);

			}
			g.fillOval(-1, -1, 3, 3);
			g.drawLine(-h / 2, 0, h / 2, 0);
			g.drawLine(0, -h / 2, 0, h / 2);

			g.drawString(s, 2, h);

		} else {

			// просто значок в маршруте
			if (ret.getType() == 2) {
				if (!selected) {
					g.setColor(Color.RED);
					g.fillOval(-3, -3, 6, 6);
				} else {
					g.setColor(Color.BLUE);
					g.fillOval(-5, -5, 10, 10);
				}

			}
		}
		return false;
	}

	public MapValue getValue1() {
		return value;
	}

	public void setValue1(MapValue value) {
		this.value = value;
	}

}
