/*
 * Draws the watch areas of a real-time track as filled, outlined polygons on a JXMapViewer map.
 * doPaint works out the viewport offset. It then passes the WKT text, colour and transparency of
 * each shown WatchArea that has geometry to paint. paint parses that text into a PostGIS Polygon
 * or MultiPolygon and hands each polygon to paintPolygon. The track value comes from setValue and
 * is read on every paint. With no value, or with a track that is not a TrackInRealTimeWithZones,
 * nothing is drawn.
 */
package ru.raltezo.vms.ui.tracks.trackwithzones;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.sql.SQLException;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.MultiPolygon;
import org.postgis.Point;
import org.postgis.Polygon;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.branerix.ws.objects.vms.entities.WatchArea;

public class ZonePainter<T extends JXMapViewer> extends MapViewPainter<T> {
	@Override
	public void doPaint(Graphics2D g2d, T map, int width, int height) {
		final Rectangle2D vp2;
		final Rectangle2D vp3;
		{
			final Rectangle viewportBounds = map.getViewportBounds();
			final int zoom = map.getZoom();
			final Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
			final int tileSize = map.getTileFactory().getTileSize(zoom);
			final Dimension sizeInPixels = new Dimension(sizeInTiles.width*tileSize, sizeInTiles.height*tileSize);
			final double vpx;
			{
				// wrap the viewport x into the world width
				double xx=viewportBounds.getX(); 
				while(xx<0) xx+=sizeInPixels.getWidth();
				while(xx>sizeInPixels.getWidth()) xx-=sizeInPixels.getWidth();
				// For example, with a world width of 2048 pixels a viewport x of -300 becomes
				// 1748, and vp3 then starts at -300, one world width to the left.
				vpx=xx;
			}

			vp2 = new Rectangle2D.Double(vpx,viewportBounds.getY(),viewportBounds.getWidth(),viewportBounds.getHeight());
			vp3 = new Rectangle2D.Double(vpx - sizeInPixels.getWidth(),viewportBounds.getY(),viewportBounds.getWidth(),viewportBounds.getHeight());
		}

		if(value!=null&&value.getTrackInRealTime2()!=null){
			if(value.getTrackInRealTime2() instanceof TrackInRealTimeWithZones){
				TrackInRealTimeWithZones tr = (TrackInRealTimeWithZones)value.getTrackInRealTime2();
				for (WatchArea w:tr.getShowItems()) {
					if(w.getAreageom()!=null){
						paint(w.getAreageom(),map,g2d,vp2,vp3,w.getColor(),w.getTransparency());
					}
				}
			}

		}
	}


	MapValueWithTrack value;

	/**
	 * A null colour falls back to red and a null transparency to alpha 70. The fill uses that
	 * alpha, while the outline colour is always built with alpha 90.
	 */
	protected void paint(String geom,T map,Graphics2D g2d,Rectangle2D vp2,Rectangle2D vp3,Integer color,Integer transparency) {
		Color c1;
		if(color==null){
			c1=Color.RED;
		}else{
			c1 = new Color(color);
		}

		if(transparency==null){
			transparency=70;
		}

		final Color c;
		final Color c2;
		c = new Color(c1.getRed(),c1.getGreen(),c1.getBlue(),transparency);
		c2 = new Color(c1.getRed(),c1.getGreen(),c1.getBlue(),90);
		Geometry poly=null;
		try {

			// The text is matched case-insensitively, so any string containing multipolygon is
			// parsed as a MultiPolygon and anything else as a single Polygon. A parse failure is
			// printed and nothing is drawn for that area.
			if(geom.toLowerCase().indexOf("multipolygon".toLowerCase())>-1){
				poly = new MultiPolygon(geom);
			}else{
				poly = new Polygon(geom);
			}
			if(poly instanceof Polygon){
				paintPolygon((Polygon)poly, map, g2d, vp2, vp3, c, c2);
			}else	if(poly instanceof MultiPolygon){
				for(Polygon p:((MultiPolygon)poly).getPolygons()){
					paintPolygon(p, map, g2d, vp2, vp3, c, c2);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void setValue(IMapValue mapValueWithTrack) {
		value=(MapValueWithTrack)mapValueWithTrack;
	}



	/**
	 * Projects each ring point to pixels at the current zoom, with y as latitude and x as
	 * longitude, relative to the viewport origin. For example, a point at pixel (1000, 500) with
	 * vp2 at (800, 300) lands at (200, 200). Each ring is outlined on its own, and all rings are
	 * then filled together as one path.
	 */
	protected void paintPolygon(Polygon poly, T map, Graphics2D g2d,
			Rectangle2D vp2, Rectangle2D vp3, final Color c, final Color c2) {

		java.awt.Polygon pp=null;
		GeneralPath p=null;


		for(int r=0;r<poly.numRings();r++){
			
			pp=new java.awt.Polygon();
			for(int i=0;i<poly.getRing(r).numPoints();i++){
				Point p1=poly.getRing(r).getPoint(i);
				final Point2D pointFrom = map.getTileFactory().geoToPixel(new GeoPosition(p1.getY(),p1.getX()), map.getZoom());
				final int x = (int)(pointFrom.getX()-vp2.getX());
				final int y = (int)(pointFrom.getY()-vp2.getY());
				pp.addPoint(x,y);
			}

			if(p==null){
				// The path takes its winding rule from the AWT polygon, which is even-odd, so
				// inner rings appended later cut holes in the fill.
				p = new GeneralPath(pp);
			}else{
				p.append(pp, true);
			}
			g2d.setColor(c2);
			g2d.drawPolygon(pp);
		}
		
		g2d.setColor(c);
		g2d.fill(p);


	}

}
