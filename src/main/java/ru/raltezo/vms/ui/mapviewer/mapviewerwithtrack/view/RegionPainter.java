/*
 * Shades geographic areas in translucent red over the map. The areas come from the value given to
 * setValue: its zone IDs, each loaded through watchAreaProxy on every paint, or otherwise the
 * search parameter of its track viewer, turned into a square by buildSquare when the limit is 2 or
 * fetched from checkPointWSProxy. Each geometry string is parsed with PostGIS and its polygons are
 * filled in viewport pixel coordinates. Both proxies are fetched from CurrentProxyFactory when the
 * painter is created.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.sql.SQLException;
import java.text.DecimalFormat;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.MultiPolygon;
import org.postgis.Point;
import org.postgis.Polygon;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.ScalePainter;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithOneTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithTrack;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.client.soap.proxy.vms.WatchAreaWSProxy;
import ru.branerix.ws.objects.cartography.AdressNearPointParam;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.WatchArea;

public class RegionPainter<T extends JXMapViewer> extends MapViewPainter<T> {

    MapValueWithTrack value = null;

    public MapValueWithTrack getValue() {
	return value;
    }

    @Override
    public void setValue(IMapValue value) {
	this.value = (MapValueWithTrack) value;
    }
    
    WatchAreaWSProxy watchAreaProxy = (WatchAreaWSProxy) CurrentProxyFactory.getProxy(WatchArea.class);

    CheckPointWSProxy checkPointWSProxy = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);
    
    @Override
    public void doPaint(Graphics2D g, T map, int width, int height) {
	Rectangle viewportBounds = map.getViewportBounds();
	int zoom = map.getZoom();
	Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
	int tileSize = map.getTileFactory().getTileSize(zoom);
	java.awt.Dimension sizeInPixels = new Dimension(
		sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);

	// Shifts the viewport x by whole world widths into 0..world width so pixel positions can be
	// made relative to it.
	double vpx = viewportBounds.getX();
	while (vpx < 0)
	    vpx += sizeInPixels.getWidth();

	while (vpx > sizeInPixels.getWidth())
	    vpx -= sizeInPixels.getWidth();

	Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(),
		viewportBounds.getWidth(), viewportBounds.getHeight());

	Rectangle2D vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(),
		viewportBounds.getY(), viewportBounds.getWidth(),
		viewportBounds.getHeight());

	// nothing to draw: neither zones nor a point search parameter
	if (value == null || value.getListZoneID() == null)
		if(value == null || value.mapViewerWithTrack == null || ((MapViewerWithTrack)value.mapViewerWithTrack).getParam() == null){
			// Reached when there is no value, or when there is neither a zone list nor a search
			// parameter; nothing is drawn.
			return;
		}
		
		
	Long[] listZoneID = value.getListZoneID();

	if (listZoneID != null) {
	    for (Long id : listZoneID) {
		// Zones are fetched again on every paint, and zones without geometry are skipped.
		WatchArea w = watchAreaProxy.getCurrentObject(InitializedVariable.context, id);
		if(w.getAreageom() != null)
		paint(w.getAreageom(), map, g, vp2, vp3);
	    }
	} else if (value != null
		&& value.mapViewerWithTrack != null
		&& ((MapViewerWithTrack) value.mapViewerWithTrack).getParam() != null) {	    	    
	    AdressNearPointParam param = ((MapViewerWithOneTrack) value.mapViewerWithTrack).getParam();
	    String geom = null;
	    // Only a limit of exactly 2 builds the square locally; any other or missing limit asks the
	    // service, and a null answer draws nothing.
	    if (param.getLimit() != null && param.getLimit().intValue() == 2) {
		geom = buildSquare(param);
	    } else{
	    	geom = checkPointWSProxy.getGeomFromPoint(InitializedVariable.context, param);
	    }
	    if(geom != null)
		paint(geom, map, g, vp2, vp3);
	}

    }
    
	
	/**
	 * Builds an EWKT polygon (SRID 4326, lon lat order) for a square around the parameter's point.
	 * The latitude half-side is the radius over 111120, so a radius of 1000 gives about 0.009
	 * degrees; the longitude half-side divides the radius by 1000 times
	 * ScalePainter.calcKmOmDegree for the latitude. The radius is truncated to an int first.
	 */
	public static String buildSquare(AdressNearPointParam param){			
		// Up to seven fraction digits and no grouping; commas are swapped for dots because the
		// default locale may print the decimal separator as a comma.
		DecimalFormat df = new DecimalFormat("##0.#######");

		Double dla = param.getRadius().intValue() / 111120.0;
		Double dlo = param.getRadius().intValue() / (1000.0 * ScalePainter.calcKmOmDegree(param.getLat()));
		

		String geom = "SRID=4326;POLYGON((";
		geom = geom.concat(df.format(param.getLon().doubleValue() - dlo)
				.replaceAll(",", ".")).concat(" ").concat( 
				df.format(param.getLat().doubleValue() - dla).replaceAll(",", ".")).concat(",");
			
		geom = geom.concat(df.format(param.getLon().doubleValue() + dlo)
				.replaceAll(",", ".")).concat(" ").concat( 
				df.format(param.getLat().doubleValue() - dla).replaceAll(",", ".")).concat(",");
		
		geom = geom.concat(df.format(param.getLon().doubleValue() + dlo)
				.replaceAll(",", ".")).concat(" ").concat( 
				df.format(param.getLat().doubleValue() + dla).replaceAll(",", ".")).concat(",");
		
		geom = geom.concat(df.format(param.getLon().doubleValue() - dlo)
				.replaceAll(",", ".")).concat(" ").concat( 
				df.format(param.getLat().doubleValue() + dla).replaceAll(",", ".")).concat(",");
		
		// The fifth corner repeats the first to close the ring.
		geom = geom.concat(df.format(param.getLon().doubleValue() - dlo)
				.replaceAll(",", ".")).concat(" ").concat( 
				df.format(param.getLat().doubleValue() - dla).replaceAll(",", "."));
		
		geom = geom.concat("))");
		
		return geom;

	}
    
	
	/**
	 * Converts each ring's points from lon/lat (PostGIS x/y) to pixels relative to vp2, outlines
	 * each ring in w1, and joins all rings into one GeneralPath that is filled once with w.
	 */
	protected void paintPolygon(Polygon polygon,T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3,
			Color w, Color w1) {

		GeneralPath path = null;
		for (int ii = 0; ii < polygon.numRings(); ii++) {
			java.awt.Polygon pp = new java.awt.Polygon();
			for (int i = 0; i < polygon.getRing(ii).numPoints(); i++) {
				Point p1 = polygon.getRing(ii).getPoint(i);
				Point2D point = map.getTileFactory().geoToPixel(
						new GeoPosition(p1.getY(), p1.getX()), map.getZoom());
				int x = (int) (point.getX() - vp2.getX());
				int y = (int) (point.getY() - vp2.getY());
				pp.addPoint(x, y);
			}
			if (path == null)
				path = new GeneralPath(pp);
			else
				path.append(pp, true);
			g.setColor(w1);
			g.drawPolygon(pp);
		}

		g.setColor(w);
		g.fill(path);
	}
    
	
	protected void paint(String geom, T map, Graphics2D g, Rectangle2D vp2, Rectangle2D vp3) {
	// Fill alpha 70 and outline alpha 90 out of 255 keep the map visible beneath.
	Color w = new Color(Color.RED.getRed(), Color.RED.getGreen(), Color.RED.getBlue(), 70);
	Color w1 = new Color(Color.RED.getRed(), Color.RED.getGreen(), Color.RED.getBlue(), 90);

	try {
		Geometry geometry;
		// Strings containing multipolygon in any case are parsed as MultiPolygon, all others as
		// Polygon; a parse failure throws SQLException, which is printed and leaves that geometry
		// undrawn.
		if (geom.toLowerCase().indexOf("MultiPolygon".toLowerCase()) > -1){
			geometry = new org.postgis.MultiPolygon(geom);
		} else {
			geometry = new org.postgis.Polygon(geom);
		}

		if (geometry instanceof Polygon) {
			Polygon polygon = (Polygon) geometry;
			paintPolygon(polygon,map, g, vp2, vp3, w, w1);
		} else if (geometry instanceof MultiPolygon) {
			MultiPolygon polygons = (MultiPolygon) geometry;
			for (Polygon polygon : polygons.getPolygons()) 
				paintPolygon(polygon,map, g, vp2, vp3, w, w1);
		}
	} catch (SQLException e) {
		e.printStackTrace();
	}

    }
}
