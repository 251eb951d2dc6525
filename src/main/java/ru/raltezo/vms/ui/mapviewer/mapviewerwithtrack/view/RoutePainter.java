/*
 * Draws transit routes onto a JXMapViewer. Each paint pass takes the routes from the attached map
 * value and fills in any missing route or checkpoint geometry through web service proxies. It then
 * paints the route areas, the route lines and the checkpoint zones, each clipped to the visible
 * area, and can add a color legend. PostGIS geometries become JTS geometries by reading their WKT
 * text, and the results go into a static cache shared by all painters. Drawing works in viewport
 * pixels: geometry is simplified with the getScale tolerance, projected through the tile factory,
 * and shifted by the wrapped viewport origin. Routes set through setRoutes or setRoute are
 * replaced on every paint once setValue has supplied a non-null value.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;
import com.vividsolutions.jts.simplify.DouglasPeuckerSimplifier;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RectangularShape;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.MultiLineString;
import org.postgis.MultiPolygon;
import org.postgis.Polygon;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.route.routegeom.RouteGeomBuilder;
import ru.raltezo.vms.ui.tracks.TrackAllWarrant;
import ru.raltezo.vms.ui.tracks.trackinrealtimelite.busnew.TrackInRealTimeLiteBusNew;
import ru.raltezo.vms.ui.tracks.tracksmp.MapPropertiesUItrackSMP;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.Route2CheckPointLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

public class RoutePainter<T extends JXMapViewer> extends MapViewPainter<T> {


	/**
	 * Proxies are looked up by entity class once per painter. routeWSProxy reloads a route whose
	 * geometry text is missing, linkWSProxy counts checkpoint links, and pointWsproxy reloads each
	 * linked checkpoint.
	 */
	RouteWSProxy routeWSProxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);

	/**
	 * Set on each paint from the map value's real-time track when it is of this type, otherwise
	 * null; only the legend reads it.
	 */
	TrackInRealTimeLiteBusNew inRealTimeLiteBusNew = null;

	Route2CheckPointLinkWSProxy linkWSProxy = (Route2CheckPointLinkWSProxy) CurrentProxyFactory
			.getProxy(Route2CheckPointLink.class);
	CheckPointWSProxy pointWsproxy = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);
	
	/**
	 * Converts the viewport's top-left and bottom-right pixels to geographic positions and divides
	 * the latitude span by the viewport height to get degrees per pixel. The absolute value is
	 * taken because latitude falls as pixel y grows. Example: a 600-pixel-high viewport spanning
	 * 0.6 degrees gives 0.001 degrees per pixel and a tolerance of 0.003.
	 */
	public static double getScale(JXMapViewer map, RectangularShape vp2) {
				
		GeoPosition p1 = map.getTileFactory().pixelToGeo(new Point2D.Double(vp2.getMinX(), vp2.getMinY()), map.getZoom());
		GeoPosition p2 = map.getTileFactory().pixelToGeo(new Point2D.Double(vp2.getMaxX(), vp2.getMaxY()), map.getZoom());
		
		double p1scale = (p2.getLatitude()-p1.getLatitude()) / vp2.getHeight();
		
		double p2scale = (p2.getLatitude()-p1.getLatitude()) / vp2.getHeight();
		// simplification tolerance in degrees, about three pixels
		double p_scale = 3* Math.min(Math.abs(p1scale), Math.abs(p2scale));
		return p_scale;
	}

	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {
		// When a map value is attached, the route list is rebuilt from it on every paint and null
		// entries are dropped. Routes given through setRoutes or setRoute therefore survive only
		// while no value is set.
		if (mapValueWithTrack != null) {
			routes.clear();

			for (RouteExt r : ((MapValueWithTrack) mapValueWithTrack).getRoutes()) {
				if (r != null)
					routes.add(r);
			}
			Object o = ((MapValueWithTrack) mapValueWithTrack).getTrackInRealTime2();
			inRealTimeLiteBusNew = (o instanceof TrackInRealTimeLiteBusNew) ? (TrackInRealTimeLiteBusNew) o : null;

		}
		// Geometry is resolved lazily and stored on the route. The service call and the parsing
		// run only while a field is still missing, so later paints find the fields set.
		for (RouteExt route : routes) {
			if (route != null && route.getRouteGeom() == null) {
				Route r = routeWSProxy.getCurrentObject(InitializedVariable.context, route.getId());
				route.setRouteGeom(r.getRouteGeom());
				route.setAreaRouteGeom(r.getAreaRouteGeom());

			}
			// A parse failure is printed and leaves the line null. The route is then drawn without
			// a line, and parsing is tried again on the next paint.
			if (route != null && route.getRouteGeom() != null && route.getLineString() == null) {
				try {

					MultiLineString lineString = new MultiLineString(route.getRouteGeom());
					route.setLineString(lineString);
				} catch (SQLException e) {

					e.printStackTrace();
				}

			}

			if (route != null && route.getAreaRouteGeom() != null && route.getCurrentPolygon() == null) {
				try {

					Geometry currentPolygon = null;
					// The MULTIPOLYGON tag in the text picks the PostGIS type used to parse it;
					// any other text is parsed as a single polygon.
					if (route.getAreaRouteGeom().contains("MULTIPOLYGON")) {
						currentPolygon = new MultiPolygon(route.getAreaRouteGeom());
					} else {
						currentPolygon = new Polygon(route.getAreaRouteGeom());
					}
					route.setCurrentPolygon(currentPolygon);

				} catch (SQLException e) {

					e.printStackTrace();
				}
			}
			Object object = null;
			if (mapValueWithTrack != null && mapValueWithTrack instanceof MapValueWithTrack)
				object = ((MapValueWithTrack) mapValueWithTrack).getTrackInRealTime2();
			// Checkpoint links are loaded only when the real-time track is a TrackAllWarrant. They
			// load once per route, because the list stays set afterwards.
			if (object != null && object instanceof TrackAllWarrant && route.getLinks() == null) {
				// The list is given a search filtered by this route's id and a count taken from
				// the link service before it is stored on the route.
				ObjectUIList<Route2CheckPointLinkExt> links = new ObjectUIList<>(Route2CheckPointLinkExt.class);
				links.setTotalFill(true);
				Route2CheckPointLinkSearchCriteria sc3 = (Route2CheckPointLinkSearchCriteria) links
						.getSearchCriteria();
				sc3.setRouteIdList(new Long[] { route.getId() });
				sc3.setCount(linkWSProxy._universalGetCount(InitializedVariable.context, sc3));
				route.setLinks(links);

				if (route.getLinks() != null) {
					for (Route2CheckPointLinkExt rr : route.getLinks()) {
						if (rr.getCurrentPolygon() == null) {

							// Each linked checkpoint is reloaded by id to get its full geometry
							// before its zone polygon is built.
							CheckPoint p = rr.getPoint();
							p = pointWsproxy.getCurrentObject(InitializedVariable.context, p.getId());
							rr.setPoint(p);

							if (rr.getPoint().getGeom() != null) {

								try {
									Geometry currentPolygon = null;
									if (rr.getPoint().getGeom().contains("MULTIPOLYGON")) {
										currentPolygon = new MultiPolygon(rr.getPoint().getGeom());
									} else {
										currentPolygon = new Polygon(rr.getPoint().getGeom());
									}
									rr.setCurrentPolygon(currentPolygon);
								} catch (SQLException e) {
									e.printStackTrace();
								}
							} else {
								// A checkpoint without geometry text gets a default polygon from
								// RouteGeomBuilder, built around its latitude and longitude with
								// the parameter 30.
								rr.setCurrentPolygon(RouteGeomBuilder.getDefaultPolygonStation(
										rr.getPoint().getLat().doubleValue(), rr.getPoint().getLon().doubleValue(), 30));
							}
						}
					}
				}
			}
		}

		Rectangle viewportBounds = map.getViewportBounds();
		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		// The world width in pixels at this zoom is tiles across times tile size; for example, 4
		// tiles of 256 pixels give 1024.
		Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);

		// The viewport x is wrapped into the world by whole-world steps. With a 1024-pixel world,
		// -300 becomes 724 and 2500 becomes 452. vp3 is the same viewport shifted one world to the
		// left.
		double vpx = viewportBounds.getX();
		for (; vpx < 0; vpx += sizeInPixels.getWidth()) {
		}
		for (; vpx > sizeInPixels.getWidth(); vpx -= sizeInPixels.getWidth()) {
		}
		Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(),
				viewportBounds.getHeight());
		Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(), viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());

		// The default fill alpha is 150 of 255. SMP map properties override the alpha and also the
		// static color c, which then stays changed for every painter.
		int alpha = 150;
		if (mapValueWithTrack != null && ((MapValueWithTrack) mapValueWithTrack).mapViewerWithTrack != null) {
			Object uiProperties = ((MapValueWithTrack) mapValueWithTrack).mapViewerWithTrack.getUIProperties();

			if (uiProperties instanceof MapPropertiesUItrackSMP) {
				alpha = ((MapPropertiesUItrackSMP) uiProperties).getAlpha();
				c = new Color(((MapPropertiesUItrackSMP) uiProperties).getColorRoute().intValue());
			}
		}

		// The lat/lon rectangle of the wrapped viewport, used here to clip checkpoint zones.
		com.vividsolutions.jts.geom.Polygon window=getLatLonWindow(map, vp2);

		for (RouteExt r : routes) {

			// A route's own color, when set, replaces the default for its area, line and
			// checkpoint zones.
			Color cc = c;
			if (r.getColor() != null) {
				cc = new Color(r.getColor().intValue());
			}

			// The area is drawn first, so the line and the checkpoint zones paint over it.
			if (r.getCurrentPolygon() != null) {
				paintArea(r, window, g, map, vp2, cc, alpha);
			}

			if (r.getLineString() != null) {
				paintLine(r.getLineString(), g, map, vp2, vp3, cc);
			}

			if (r.getLinks() != null) {
				for (Route2CheckPointLinkExt rr : r.getLinks()) {

					try {
						com.vividsolutions.jts.geom.Geometry jtsp;
						// Each checkpoint zone is converted through the shared cache, which is
						// keyed by the PostGIS geometry, and is clipped to the window before
						// filling.
						if (g_cache.containsKey(rr.getCurrentPolygon())) {
							jtsp = g_cache.get(rr.getCurrentPolygon());
						} else {
							jtsp = wr.read(rr.getCurrentPolygon().getTypeString() + rr.getCurrentPolygon().getValue());
							g_cache.put(rr.getCurrentPolygon(), jtsp);
						}

						paintPolygon(window.intersection(jtsp), map, g, vp2, cc, alpha);

					} catch (ParseException e) {
						logger.error("Ошибка про преобразовании геометрии", e);
					}
				}
			}
		}

		if (inRealTimeLiteBusNew != null && inRealTimeLiteBusNew.isColorFromRoute() && mapValueWithTrack != null
				&& ((MapValueWithTrack) mapValueWithTrack).mapViewerWithTrack != null) {

			Object uiProperties = ((MapValueWithTrack) mapValueWithTrack).mapViewerWithTrack.getUIProperties();

			Color cc = null;
			if (uiProperties instanceof MapPropertiesUItrackSMP) {
				cc = new Color(((MapPropertiesUItrackSMP) uiProperties).getColorRoute().intValue());
			} else {
				cc = Color.RED;
			}

			// legend: one colored box with the route number per route
			int y = 40;
			// Legend rows start at y 40 and advance by the font height plus 5 pixels; with a
			// 15-pixel font, the second box sits at y 60. Each box is 30 pixels wide at x 20, and
			// the route number is drawn at x 53 on the box's bottom edge.
			int h = g.getFontMetrics().getHeight();
			for (RouteExt r : routes) {

				Color c = cc;
				if (r.getColor() != null) {

					c = new Color(r.getColor().intValue());

				}
				g.setColor(c);

				g.fillRect(20, y, 30, h);

				// The outline is two brightness steps above the fill.
				g.setColor(c.brighter().brighter());

				g.drawRect(20, y, 30, h);

				g.setColor(Color.BLACK);

				g.drawString(r.getNum(), 20 + 33, y + h);
				y += h + 5;
			}

		}
	}

	/**
	 * Converts the PostGIS line to JTS through the cache and clips it to the viewport window,
	 * unless the window already covers the geometry's boundary. It then strokes the result at the
	 * normal width. If the intersection throws, the unclipped geometry is drawn instead; a WKT
	 * parse error is only logged.
	 */
	public void paintLine(Geometry r, Graphics2D g, T map, Rectangle2D vp2, Rectangle2D vp3, Color cc) {
		try {
			com.vividsolutions.jts.geom.Polygon window=getLatLonWindow(map, vp2);
			com.vividsolutions.jts.geom.Geometry jtsp;
			if (g_cache.containsKey(r)) {
				jtsp = g_cache.get(r);
			} else {
				// The WKT for the reader is the PostGIS type string followed by the geometry's
				// value text.
				jtsp = wr.read(r.getTypeString() + r.getValue());
				g_cache.put(r, jtsp);
			}
			com.vividsolutions.jts.geom.Geometry clip;
			if(window.covers(jtsp.getBoundary()))
				clip=jtsp;
			else
				try {
					clip = window.intersection(jtsp);
				} catch (Exception e) {
					clip = jtsp;
				}
			paint(clip, map, g, vp2, vp3, cc,false);
		} catch (ParseException e) {
			logger.error("Ошибка про преобразовании геометрии", e);
		}

	}

	/**
	 * Uses the same cache and clipping as paintLine, but fills the result through the JTS overload
	 * of paintPolygon with the given alpha. Returns the unclipped JTS geometry, or null when
	 * parsing failed and nothing was painted.
	 */
	public static com.vividsolutions.jts.geom.Geometry  paintArea(RouteExt r, com.vividsolutions.jts.geom.Polygon window, Graphics2D g, JXMapViewer map, Rectangle2D vp2, Color cc,
			 int alpha) {
		try {

			com.vividsolutions.jts.geom.Geometry jtsp;
			if (g_cache.containsKey(r.getCurrentPolygon())) {
				jtsp = g_cache.get(r.getCurrentPolygon());
			} else {
				jtsp = wr.read(r.getCurrentPolygon().getTypeString() + r.getCurrentPolygon().getValue());
				g_cache.put(r.getCurrentPolygon(), jtsp);
			}

			com.vividsolutions.jts.geom.Geometry clip;
			if (window.covers(jtsp.getBoundary()))
				clip = jtsp;
			else
				try {
					clip = window.intersection(jtsp);
				} catch (Exception e) {
					clip = jtsp;
				}


			paintPolygon(clip, map, g, vp2, cc, alpha);
			return jtsp;
		} catch (ParseException e) {
			logger.error("Ошибка про преобразовании геометрии", e);
			return null;
		}
	}

	/**
	 * Takes a PostGIS geometry, converts and clips it the same way, and passes the JTS result on.
	 * The returned shapes are in viewport pixels, and a parse error yields an empty list.
	 */
	public static List<Shape>  paintPolygon(Geometry polygon, JXMapViewer map, Graphics2D g, Rectangle2D vp2, Color c, int alpha) {

		com.vividsolutions.jts.geom.Polygon window=getLatLonWindow(map, vp2);

		try {
			com.vividsolutions.jts.geom.Geometry jtsp;
			if (g_cache.containsKey(polygon)) {
				jtsp = g_cache.get(polygon);
			} else {
				jtsp = wr.read(polygon.getTypeString() + polygon.getValue());
				g_cache.put(polygon, jtsp);
			}
			com.vividsolutions.jts.geom.Geometry clip;
			if(window.covers(jtsp.getBoundary()))
				clip=jtsp;
			else
				try {
					clip = window.intersection(jtsp);
				} catch (Exception e) {
					clip = jtsp;
				}
			// Because clip has the JTS type, this call resolves to the JTS overload and does not
			// recurse.
			return paintPolygon(clip, map, g, vp2, c, alpha);
		} catch (ParseException e) {
			logger.error("Ошибка про преобразовании геометрии", e);
			return Collections.emptyList();
		}

	}

	/**
	 * Builds a JTS rectangle from the geographic positions of the viewport's top-left and
	 * bottom-right pixels, with x as longitude and y as latitude.
	 */
	public static com.vividsolutions.jts.geom.Polygon getLatLonWindow(JXMapViewer map, Rectangle2D vp2) {
		GeoPosition mingp = map.getTileFactory().pixelToGeo(new Point2D.Double(vp2.getMinX(), vp2.getMinY()),
				map.getZoom());
		GeoPosition maxgp = map.getTileFactory().pixelToGeo(new Point2D.Double(vp2.getMaxX(), vp2.getMaxY()),
				map.getZoom());
		Coordinate coor;
		// The first corner is kept in coor and repeated as the fifth point, because a JTS linear
		// ring must be closed; the polygon has no holes.
		com.vividsolutions.jts.geom.Polygon window=gf.createPolygon(gf.createLinearRing(new Coordinate[] { coor = new Coordinate(mingp.getLongitude(), mingp.getLatitude()),
				new Coordinate(mingp.getLongitude(), maxgp.getLatitude()), new Coordinate(maxgp.getLongitude(), maxgp.getLatitude()),
				new Coordinate(maxgp.getLongitude(), mingp.getLatitude()), coor,



		}), new LinearRing[0]);
		return window;
	}

	/**
	 * Fills each path in the color at the given alpha and also draws its outline. Null entries,
	 * left for parts that are not polygons, are skipped. Returns the painted shapes in viewport
	 * pixel coordinates.
	 */
	public static List<Shape> paintPolygon(com.vividsolutions.jts.geom.Geometry polygon, JXMapViewer map, Graphics2D g, Rectangle2D vp2, Color c, int alpha) {
		List<Shape> listp = new ArrayList<>();
		g.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), alpha));
		GeneralPath[] pp = createPolygonFromGeometry(polygon, map, vp2, getScale(map, vp2));
		for (int i = 0; i < pp.length; i++) {
			if (pp[i] == null)
				continue;
			g.draw(pp[i]);
			g.fill(pp[i]);
			listp.add(pp[i]);
		}
		return listp;

	}

	private static WKTReader wr = new WKTReader();

	private static GeometryFactory gf = new GeometryFactory();

	private static Logger logger = Logger.getLogger(RoutePainter.class);

	/**
	 * A plain HashMap from each PostGIS geometry to its parsed JTS form, shared by all painters.
	 * Nothing in this code removes entries, so it grows with every distinct geometry painted.
	 */
	private static HashMap<Geometry, com.vividsolutions.jts.geom.Geometry> g_cache = new HashMap<Geometry, com.vividsolutions.jts.geom.Geometry>();

	/**
	 * Simplifies the geometry with the given tolerance and builds one GeneralPath per part, with
	 * the exterior ring and each hole starting their own subpath. A part that is not a polygon
	 * leaves a null slot and is logged, and an empty result gives an empty array.
	 */
	private static GeneralPath[] createPolygonFromGeometry(com.vividsolutions.jts.geom.Geometry polygon, JXMapViewer map, Rectangle2D vp2, double p_scale) {

		com.vividsolutions.jts.geom.Geometry simplifyed = DouglasPeuckerSimplifier.simplify(polygon, p_scale);

		if (!simplifyed.isEmpty()) {
			GeneralPath[] pp = new GeneralPath[simplifyed.getNumGeometries()];
			for (int j = 0; j < simplifyed.getNumGeometries(); j++) {

				com.vividsolutions.jts.geom.Geometry gn = simplifyed.getGeometryN(j);
				if (gn instanceof com.vividsolutions.jts.geom.Polygon) {
					GeneralPath ppi = new GeneralPath();

					com.vividsolutions.jts.geom.Polygon pol = (com.vividsolutions.jts.geom.Polygon) gn;

					// -1 stands for the exterior ring, the rest are the holes
					for (int poln = -1; poln < pol.getNumInteriorRing(); poln++) {

						com.vividsolutions.jts.geom.Geometry gnn;

						if (poln == -1)
							gnn = pol.getExteriorRing();
						else
							gnn = pol.getInteriorRingN(poln);

						// The last point of a JTS ring repeats the first, so the loop stops before
						// it.
						for (int i = 0; i < gnn.getNumPoints() - 1; i++) {

							Coordinate p = gnn.getCoordinates()[i];
							// JTS coordinates hold longitude in x and latitude in y, while
							// GeoPosition takes latitude first. Subtracting the viewport origin
							// turns world pixels into screen pixels.
							Point2D point = map.getTileFactory().geoToPixel(new GeoPosition(p.y, p.x), map.getZoom());
							if (i == 0)
								ppi.moveTo(point.getX() - vp2.getX(), point.getY() - vp2.getY());
							else
								ppi.lineTo(point.getX() - vp2.getX(), point.getY() - vp2.getY());
						}

					}

					ppi.closePath();
					pp[j] = ppi;
				} else {

					logger.error("В списке отображаемых геометрий не полигон: " + gn.getGeometryType() + " "
							+ gn.toString());
				}
			}
			return pp;
		}

		return new GeneralPath[0];
	}

	/**
	 * The default route color is static and so shared by all painters; doPaint replaces it from
	 * SMP properties.
	 */
	protected static Color c = Color.GREEN;
	/**
	 * The stroke is 2 pixels wide normally and 6 when select is true, with round caps and joins.
	 */
	public static Stroke defaultStroke = new BasicStroke(2.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	public static Stroke defaultStrokeSelect = new BasicStroke(6.0f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);

	/**
	 * Simplifies the geometry with the getScale tolerance and puts every part into one
	 * GeneralPath. Each part begins with moveTo, so separate lines are not joined. The path is
	 * then stroked in the given color without fill.
	 */
	protected void paint(com.vividsolutions.jts.geom.Geometry geometry, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3, Color c, boolean select) {
		com.vividsolutions.jts.geom.Geometry simplifyedGeometry = DouglasPeuckerSimplifier.simplify(geometry, getScale(map, vp2));
		GeneralPath shape = new GeneralPath();
		for (int i = 0; i < simplifyedGeometry.getNumGeometries(); i++) {
			com.vividsolutions.jts.geom.Geometry gg = simplifyedGeometry.getGeometryN(i);
			for (int j = 0; j < gg.getCoordinates().length; j++) {
				Point2D cp = map.getTileFactory()
						.geoToPixel(new GeoPosition(gg.getCoordinates()[j].y, gg.getCoordinates()[j].x), map.getZoom());

					if (j == 0) {
						shape.moveTo(cp.getX() - vp2.getX(), cp.getY() - vp2.getY());
					} else {
						shape.lineTo(cp.getX() - vp2.getX(), cp.getY() - vp2.getY());
					}
			}

		}

		g.setColor(c);
		g.setStroke(select ? defaultStrokeSelect : defaultStroke);
		g.draw(shape);
	}

	/**
	 * The routes drawn on each paint. doPaint clears and refills this same list object, which
	 * after setRoutes is the caller's own list.
	 */
	List<RouteExt> routes = new ArrayList<>();
	IMapValue mapValueWithTrack;

	/**
	 * Keeps the given list itself rather than a copy. Each route's geometry is resolved at once
	 * through initR, so the first paint needs no service calls for these routes.
	 */
	public void setRoutes(List<RouteExt> routes) {
		this.routes = routes;

		routes.stream().forEach(t -> initR(t));

	}

	/**
	 * Does the same lazy loading as the loop in doPaint, without checkpoint links. A route lacking
	 * line text is reloaded from the service, and its line and area text are parsed when their
	 * parsed forms are missing. A null route is ignored.
	 */
	private void initR(RouteExt route) {
		if (route != null && route.getRouteGeom() == null) {
			Route r = routeWSProxy.getCurrentObject(InitializedVariable.context, route.getId());
			route.setRouteGeom(r.getRouteGeom());
			route.setAreaRouteGeom(r.getAreaRouteGeom());

		}
		if (route != null && route.getRouteGeom() != null && route.getLineString() == null) {
			try {

				MultiLineString lineString = new MultiLineString(route.getRouteGeom());
				route.setLineString(lineString);
			} catch (SQLException e) {
				e.printStackTrace();
			}

		}
		if (route != null && route.getAreaRouteGeom() != null && route.getCurrentPolygon() == null) {
			try {

				Geometry currentPolygon = null;
				if (route.getAreaRouteGeom().contains("MULTIPOLYGON")) {
					currentPolygon = new MultiPolygon(route.getAreaRouteGeom());
				} else {
					currentPolygon = new Polygon(route.getAreaRouteGeom());
				}
				route.setCurrentPolygon(currentPolygon);
			} catch (SQLException e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * Replaces the current list's contents with this single route. r must be a RouteExt, or the
	 * cast throws ClassCastException.
	 */
	public void setRoute(Route r) {
		routes.clear();
		RouteExt route = (RouteExt) r;
		routes.add(route);

		initR(route);
	}

	public List<RouteExt> getRoutes() {
		return routes;
	}

	@Override
	public void setValue(IMapValue mapValueWithTrack) {
		this.mapValueWithTrack = mapValueWithTrack;
	}
}
