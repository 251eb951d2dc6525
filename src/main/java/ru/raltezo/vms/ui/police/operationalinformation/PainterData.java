/*
 * Draws the warrant layer of a JXMapViewer. Each warrant view that has data gets its SVG canvas
 * added to the map once and moved to its screen position. The selected warrant is held back and
 * handled after the loop, where it also gets its hint canvas, the path to its current task, and
 * the route and watch-area polygons of its transport. Missing geometry is fetched through
 * web-service proxies, parsed once and cached on the route or area objects. Nothing is drawn until
 * setValue has supplied the map value, and the subclasses reuse paintImage, paintGP and checkGeom.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import com.vividsolutions.jts.io.WKTReader;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.sql.SQLException;
import java.util.List;

import org.apache.batik.swing.JSVGCanvas;
import org.apache.batik.transcoder.TranscoderException;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.MultiPolygon;
import org.postgis.Polygon;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.RoutePainter;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.WatchAreaWSProxy;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;
import ru.branerix.ws.objects.vms.entities.ext.WatchAreaExt;

public class PainterData<T extends JXMapViewer> extends MapViewPainter<T> {

	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {
		Rectangle viewportBounds = map.getViewportBounds();
		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize,
				sizeInTiles.height * tileSize);
		// With 4 tiles of 256 px the world is 1024 px wide, so a vpx of -300 becomes 724 and 1500
		// becomes 476; a value exactly equal to the width is kept, because the second loop tests
		// for greater than.
		double vpx = viewportBounds.getX();
		// normalize(wrap) x into the primary map
		while (vpx < 0) {
			vpx += sizeInPixels.getWidth();
		}
		while (vpx > sizeInPixels.getWidth()) {
			vpx -= sizeInPixels.getWidth();
		}

		// vp2 is the wrapped viewport; every paint method subtracts its origin from world pixel
		// positions to get coordinates inside the map component.
		final Rectangle2D vp2 = new Rectangle2D.Double(vpx,
				viewportBounds.getY(), viewportBounds.getWidth(),
				viewportBounds.getHeight());
		// Only the last selected warrant met in the loop is kept; the loop skips it, and it is
		// painted afterwards together with its extras.
		WarrantToView wsel = null;
		if (value != null) {
			for (WarrantToView w : value.getInformation().view.values()) {
				if (w.isSelect()) {
					wsel = w;
					continue;
				}
				if(w.getData()==null){
					continue;
				}
				try {
					// A component without a parent has not been added yet, so the add and the
					// first angle taken from the data's direction happen only on the first paint
					// of each warrant.
					if (w.getComponent().getParent()==null){
						map.add(w.getComponent());
						if(w.getData()!=null && w.getData().getDirection()!=null){
							w.setAngle(w.getData().getDirection());	
						}
					}
					paintImage(g, map, w, w.getH(), w.getW(), vp2);
				} catch (TranscoderException e) {
					e.printStackTrace();
				}
			}
		}
		if (wsel != null) {
			if(wsel.getData()!=null){
				try {
					if (wsel.getComponent().getParent()==null){
						map.add(wsel.getComponent());
						if(wsel.getData()!=null && wsel.getData().getDirection()!=null){
							wsel.setAngle(wsel.getData().getDirection());
						}
					}
					if (wsel.getComponentH().getParent()==null){
						map.add(wsel.getComponentH());
					}
					paintImage(g, map, wsel, wsel.getH(), wsel.getW(), vp2);
					paintTasks(g, map, vp2, wsel);
				} catch (TranscoderException e) {
					e.printStackTrace();
				}
			}
			// Routes and watch areas are looked up by the selected warrant's transport id; when
			// either list is absent, that part is skipped.
			List<RouteExt> lr = wsel.information.transportRoutes.get(wsel.getObject().getTransportId());
			List<WatchAreaExt> lw = wsel.information.transportZones.get(wsel.getObject().getTransportId());
			RouteWSProxy s = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class, value.information.getKeyPage());
			if (lr != null) {
					for (RouteExt r : lr) {
						// A route without geometry is fetched in full by id, and both its route
						// and area geometries are copied onto the cached object, so each route is
						// fetched only once.
						if(r.getRouteGeom()==null){
							Route r2 = (Route) s.getCurrentObject(InitializedVariable.getContext(value.information.getKeyPage()), r.getId());
							r.setRouteGeom(r2.getRouteGeom());
							r.setAreaRouteGeom(r2.getAreaRouteGeom());
						}
						if (r != null && r.getAreaRouteGeom() != null
								&& r.getCurrentPolygon() == null) {
							try {
								Geometry currentPolygon = null;
								// Area WKT containing MULTIPOLYGON is parsed as a MultiPolygon and
								// anything else as a Polygon; on SQLException the trace is printed
								// and the polygon stays unset, so parsing is tried again on the
								// next paint.
								if (r.getAreaRouteGeom().contains("MULTIPOLYGON")) {
									currentPolygon = new MultiPolygon(r.getAreaRouteGeom());
								} else {
									currentPolygon = new Polygon(r
											.getAreaRouteGeom());
								}
								r.setCurrentPolygon(currentPolygon);
							} catch (SQLException e1) {
								e1.printStackTrace();
							}
						}
						RoutePainter.paintPolygon(r.getCurrentPolygon(), map,	g, vp2, Color.RED, 50);
					}
			}
			if (lw != null) {
				for (WatchAreaExt r : lw) {
					checkGeom(r, value.information.getKeyPage());
					// A stored colour int is read as RGB and defaults to green; a missing
					// transparency defaults to 50.
					RoutePainter.paintPolygon(r.getCurrentPolygon(), map, g, vp2, r.getColor()==null? Color.GREEN : new Color(r.getColor().intValue()), r.getTransparency()==null?50:r.getTransparency());
				}
			}
		}
		
	}

	private static WKTReader wr = new WKTReader();
	MapValueWarrant value;

	/**
	 * Makes sure a watch area has its WKT, a postgis geometry and a JTS geometry, fetching the WKT
	 * by id through the watch-area proxy when it is absent. Parsing runs only while the current
	 * polygon is unset, and the JTS geometry is read from the postgis type string followed by its
	 * value text. Any exception is printed and swallowed.
	 */
	public static void checkGeom(WatchAreaExt r, String keyPage) {
		if (r.getAreageom() == null) {
			WatchAreaWSProxy s = (WatchAreaWSProxy) CurrentProxyFactory
					.getProxy(WatchAreaExt.class, keyPage);
			WatchAreaExt r2 = (WatchAreaExt) s.getCurrentObject(
					InitializedVariable.getContext(keyPage), r.getId());
			r.setAreageom(r2.getAreageom());
		}
		if (r != null && r.getAreageom() != null
				&& r.getCurrentPolygon() == null) {
			try {
				Geometry currentPolygon = null;
				if (r.getAreageom().contains("MULTIPOLYGON")) {
					currentPolygon = new MultiPolygon(r.getAreageom());
				} else {
					currentPolygon = new Polygon(r.getAreageom());
				}

				r.setCurrentPolygon(currentPolygon);
				com.vividsolutions.jts.geom.Geometry jtsp;
				jtsp = wr.read(r.getCurrentPolygon().getTypeString()
						+ r.getCurrentPolygon().getValue());
				r.setJtsp(jtsp);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Centres the view's SVG canvas on the screen point of its geoposition; for example, world
	 * pixel (600, 400) with vp2 origin (500, 300) and a 32 by 32 SVG gives location (84, 84). The
	 * size comes from the SVG document, or from the component when that is null, and is read
	 * before wv.resize().
	 */
	public void paintImage(Graphics2D g, T map, ObjectToView wv, int height,
			int width, Rectangle2D vp2) throws TranscoderException {
		GeoPosition gp = wv.getGeoposition();
		Point2D point = map.getTileFactory().geoToPixel(gp, map.getZoom());
		int x = (int) (point.getX() - vp2.getX());
		int y = (int) (point.getY() - vp2.getY());

		JSVGCanvas canvas = (JSVGCanvas) wv.getComponent();
		Dimension2D d = canvas.getSVGDocumentSize();
		if (d == null) {
			d = canvas.getSize();
		}
		wv.resize();
		
		Point pt = new Point(x - (int) d.getWidth() / 2, y - (int) d.getHeight()
				/ 2);
		canvas.setLocation(pt);
		
		// A hint canvas is shown only for a selected view: it is centred horizontally on the icon,
		// with its bottom edge level with the icon's bottom edge (y - hintHeight + iconHeight/2);
		// otherwise it is hidden.
		if (wv.getComponentH() != null) {
			JSVGCanvas canvas2 = (JSVGCanvas) wv.getComponentH();
			if(wv.isSelect()){
				wv.resize2();
				pt = new Point(x - (wv.getComponent().getWidth())
						/ 2, y-wv.getComponentH().getHeight()+wv.getComponent().getHeight()/2);
				canvas2.setLocation(pt);
				canvas2.setVisible(true);
			}else{
				canvas2.setVisible(false);
			}
		}
		
	}

	/**
	 * A path is drawn only for a selected warrant whose current task id has a view in viewT; it
	 * runs from the warrant's position to the task's.
	 */
	public void paintTasks(Graphics2D g, T map, Rectangle2D vp2, ObjectToView<?> o) {
		WarrantToView w = (WarrantToView) o;
		if (w.isSelect() && (w.getObject().getCurentTaskId() != null)) {
			TaskToView v = value.information.viewT.get(w.getObject()
					.getCurentTaskId());
			if (v != null) {
				GeoPosition f = w.getGeoposition();
				GeoPosition t = v.getGeoposition();
				paintGP(g, map, vp2, f, t, w);
			}
		}
	}

	public void paintLine(Graphics2D g, T map, Rectangle2D vp2,
			GeoPosition from, GeoPosition to) {
		Color c = Color.BLUE;
		g.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(), 100));
		g.setStroke(new BasicStroke(10, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));

		Point2D pointf = map.getTileFactory().geoToPixel(from, map.getZoom());
		Point2D pointt = map.getTileFactory().geoToPixel(to, map.getZoom());
		int xf = (int) (pointf.getX() - vp2.getX());
		int yf = (int) (pointf.getY() - vp2.getY());
		int xt = (int) (pointt.getX() - vp2.getX());
		int yt = (int) (pointt.getY() - vp2.getY());
		g.drawLine(xf, yf, xt, yt);
	}

	/**
	 * Both positions must be non-null. A warrant whose transport kind equals the fixed literal
	 * gets a straight line from paintLine; every other warrant draws each stored path as a
	 * polyline, and from and to then serve only the null check.
	 */
	public void paintGP(Graphics2D g, T map, Rectangle2D vp2, GeoPosition from,
			GeoPosition to, WarrantToView w) {
		if (from != null && to != null) {
			if("Воздушное судно".equals(w.getObject().getTransportKind())){
				paintLine(g, map, vp2, from, to);
			}else{
				NavigationPoint[] nplast = w.getLastPaths();
				for (NavigationPoint[] np : w.getPaths()) {
					int[] xPoints = new int[np.length];
					int[] yPoints = new int[np.length];
					for (int i = 0; i < np.length; i++) {
						GeoPosition pt = new GeoPosition(np[i].getLat().doubleValue(),
								np[i].getLon().doubleValue());
						Point2D p2 = map.getTileFactory().geoToPixel(pt,
								map.getZoom());
						int xf = (int) (p2.getX() - vp2.getX());
						int yf = (int) (p2.getY() - vp2.getY());
						xPoints[i] = xf;
						yPoints[i] = yf;
					}
					// Arrays compare by identity, so only the array returned by getLastPaths is
					// drawn blue at alpha 100; the others are drawn black at alpha 30.
					if (np.equals(nplast)) {
						Color c = Color.BLUE;
						g.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(),
								100));
					} else {
						Color c = Color.BLACK;
						g.setColor(new Color(c.getRed(), c.getGreen(), c.getBlue(),
								30));
					}
					g.setStroke(new BasicStroke(10, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
					g.drawPolyline(xPoints, yPoints, np.length);
				}
			}
		}
	}

	@Override
	public void setValue(IMapValue mapValueWithTrack) {
		this.value = (MapValueWarrant) mapValueWithTrack;
	}
}
