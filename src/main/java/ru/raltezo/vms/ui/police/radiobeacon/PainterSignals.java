/*
 * Paints each selected beacon event as a translucent red circle of the signals' radius around the
 * event's position. setPolygon builds the circle once for each radius. It projects the point into
 * the CRS from GeoUtils.wkt3395, buffers it by the radius there, projects the ring back, and
 * stores the polygon, the radius and the lat/lon bounds on the event. MapViewer.getMinMax reuses
 * those same bounds for zooming.
 */
package ru.raltezo.vms.ui.police.radiobeacon;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.geotools.geometry.GeneralDirectPosition;
import org.geotools.referencing.CRS;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.opengis.geometry.DirectPosition;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;
import org.postgis.Polygon;

import ru.raltezo.vms.ui.geo.GeoUtils;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.branerix.ws.objects.events.ext.EventUIExt;
import ru.branerix.ws.objects.vms.entities.NDData;

public class PainterSignals<T extends JXMapViewer> extends MapViewPainter<T>{
	MapValueRadio value;
	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {
		Rectangle viewportBounds = map.getViewportBounds();
		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		Dimension sizeInPixels = new Dimension(
				sizeInTiles.width*tileSize,
				sizeInTiles.height*tileSize);
		// The viewport x is wrapped into one map width: with a map 1024 pixels wide, -100 becomes
		// 924 and 1100 becomes 76; vp3 is the same viewport shifted one map width to the left.
		double vpx = viewportBounds.getX();
			while (vpx<0){
				vpx+=sizeInPixels.getWidth();
			};
			while (vpx>sizeInPixels.getWidth()){
				vpx-=sizeInPixels.getWidth();
			}
			Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight()),
					vp3 = new Rectangle2D.Double(vpx-sizeInPixels.getWidth(), 
							viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
		if (value!=null && value.getSignals().getSelectEvents()!=null)
		for (Object o:value.getSignals().getSelectEvents()){
			EventUIExt w = (EventUIExt)o; 
			// With an alpha of 50 out of 255, the map beneath stays visible through the circles.
			paintSignal(w, map, g, vp2, vp3, Color.RED,50, value.getSignals().getRadius() );
			
		}
	}

	/**
	 * Synchronized callers on the same event run one at a time. The method returns early when the
	 * radius already equals r, or when the event has no NDData.
	 */
	public static void setPolygon(EventUIExt e, int r){
		synchronized(e){
			if (e.getRadius()!=null && e.getRadius().equals(r)) return ;
			NDData d = e.getNddata();
			if (d==null) return;
			e.setRadius(r);
			GeometryFactory f = new GeometryFactory();
			org.postgis.Polygon p3=null;
			try {
			CoordinateReferenceSystem	sourceCRS = CRS.parseWKT(GeoUtils.wkt4326);
			CoordinateReferenceSystem	targetCRS = CRS.parseWKT(GeoUtils.wkt3395);
			MathTransform math = CRS.findMathTransform(sourceCRS, targetCRS);
			DirectPosition pt1, pt2;
			// The position is given as lon, lat, so x is longitude and y is latitude here and on
			// the way back.
			pt1 = new GeneralDirectPosition(d.getLon(), d.getLat());
			pt2 = math.transform(pt1, null);
			Coordinate c = new Coordinate(pt2.getCoordinate()[0],pt2.getCoordinate()[1]);
			Point pp = f.createPoint(c);
			// The buffer distance r is in the units of the target CRS, which is why the circle is
			// built there rather than in degrees.
			Geometry buffer = pp.buffer(r);
			MathTransform math2 = CRS.findMathTransform(targetCRS,sourceCRS);			
			if (buffer instanceof com.vividsolutions.jts.geom.Polygon){
				com.vividsolutions.jts.geom.Polygon p = (com.vividsolutions.jts.geom.Polygon) buffer;
				Coordinate[] cc1 = new Coordinate[p.getCoordinates().length];
				for (int i=0;i<p.getCoordinates().length;i++){
				  c  = p.getCoordinates()[i];
					pt1 = new GeneralDirectPosition(c.x, c.y);
					pt2 = math2.transform(pt1, null);
					cc1[i]= new Coordinate(pt2.getCoordinate()[0],pt2.getCoordinate()[1]);
					// The event's bounds only widen: existing values are kept when they are
					// tighter.
					if (e.getMaxLat()==null || e.getMaxLat()<cc1[i].y) e.setMaxLat(cc1[i].y);
					if (e.getMinLat()==null || e.getMinLat()>cc1[i].y) e.setMinLat(cc1[i].y);
					if (e.getMinLon()==null || e.getMinLon()>cc1[i].x) e.setMinLon(cc1[i].x);
					if (e.getMaxLon()==null || e.getMaxLon()<cc1[i].x) e.setMaxLon(cc1[i].x);
				}
				com.vividsolutions.jts.geom.Polygon p2= f.createPolygon(f.createLinearRing(cc1),null);
			// The JTS polygon becomes a PostGIS polygon through its WKT text and is tagged with
			// SRID 4326.
			p3 = new Polygon(p2.toString());
			p3.setSrid(4326);
			e.setPolygon(p3);
			}
		} catch (Exception e2) {
			// On any failure the stack trace is printed and the event's polygon is not replaced.
			e2.printStackTrace();
		}
		}
	}

	public void paintSignal(EventUIExt e, JXMapViewer map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3, Color c, int k, int r) {

		Color cc = new Color(c.getRed(),c.getGreen(),c.getBlue(),k);
		setPolygon(e, r);
		
		if (e.getPolygon()!=null){
		g.setColor(cc);
		java.awt.Polygon pp = new java.awt.Polygon();
		for (int i=0;i<e.getPolygon().numPoints();i++){
			org.postgis.Point p = e.getPolygon().getPoint(i);
			// Polygon points hold longitude as x and latitude as y, so GeoPosition takes (y, x);
			// the pixels are made relative to the wrapped viewport vp2.
			Point2D point = map.getTileFactory().geoToPixel(new GeoPosition(p.y,p.x), map.getZoom());
			pp.addPoint((int)(point.getX()-vp2.getX()), (int)(point.getY()-vp2.getY()));
		}
		g.fillPolygon(pp);
		}
	}

	@Override
	public void setValue(IMapValue mapValueWithTrack){
		// The cast requires a MapValueRadio; a null value makes doPaint draw nothing.
		this.value=(MapValueRadio)mapValueWithTrack;
	}
}
