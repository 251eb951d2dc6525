/*
 * Paints the geo objects held by a ControlDDH onto the map. Typed objects have their polygon
 * filled, then each object's icon and title are drawn at an anchor point, which is its
 * latitude/longitude or else the first polygon vertex. Each icon is loaded from its URL once and
 * cached on the object. include hit-tests a click against that cached icon. Nothing is drawn until
 * setControlDDh has supplied a controller.
 */
package ru.raltezo.vms.ui.controlddh.map;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;

import ru.raltezo.vms.ui.controlddh.ControlDDH;
import ru.raltezo.vms.ui.route.routegeom.NewRoutePainter;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectExt;

public class PGOPainter<T extends JXMapViewer> extends NewRoutePainter<JXMapViewer>{

	ControlDDH controlDDh;

	public void setControlDDh(ControlDDH controlDDh) {
		this.controlDDh = controlDDh;
	}
	
	@Override
	public void doPaint(Graphics2D g, JXMapViewer map, int width, int height) {
	
		Rectangle viewportBounds = map.getViewportBounds();
		int zoom = map.getZoom();
			Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
			int tileSize = map.getTileFactory().getTileSize(zoom);
			Dimension sizeInPixels = new Dimension(sizeInTiles.width*tileSize, sizeInTiles.height*tileSize);
			// Wrapping example: with a map 1024 pixels wide, a viewport x of -300 becomes 724 and
			// one of 1100 becomes 76; y is left unchanged.
			double vpx = viewportBounds.getX();
			// если авто проехало полную карту и возвращается вначало, то x уходит в минус, достаточно хранить позицию по модулю 
			// размера карты
			while(vpx<0){
				vpx += sizeInPixels.getWidth();
			}
			while(vpx>sizeInPixels.getWidth()){
				vpx -= sizeInPixels.getWidth();
			}
			Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
		if(controlDDh!=null) {
			if(controlDDh.geomsG.size()>0) {
				for(GeoObjectExt p:controlDDh.geomsG.values()) {
					// Objects of type 0 get no polygon fill; others use their fill color, or red
					// when none is set.
					if(p.getType()!=0) {
						Geometry g1 = p.getCurrentPolygon();
						Color c = Color.RED;
						if(p.getFillColor()!=null) {
						 c = new Color(p.getFillColor()); 
						}
						int i = 150;
						if(g1!=null) {
							paintPolygon(g1, map, g, vp2, c, i); 
						}
					}
					GeoPosition  gp=null;
					if(p.getLat()!=null) {
						gp = new GeoPosition(p.getLat(), p.getLon());
					}else if(p.getCurrentPolygon()!=null) {
						// PostGIS points hold longitude in x and latitude in y, hence the swapped
						// order passed to GeoPosition.
						org.postgis.Point pp = p.getCurrentPolygon().getFirstPoint();//иконка ставится в первую точку полигона
						gp = new GeoPosition(pp.getY(), pp.getX());
					}
					if(gp!=null) {
			    		Point2D point = map.getTileFactory().geoToPixel(gp, map.getZoom());
			    		// Only anchors inside the wrapped viewport are drawn, with the icon's
			    		// top-left corner placed on the anchor in viewport-relative coordinates.
			    		if(vp2.contains(point)) {    			
			    			int x = (int)(point.getX()-vp2.getX());
			    			int y = (int)(point.getY()-vp2.getY());
			    			if(p.getImg1()!=null) {
			    				g.drawImage(p.getImg1(), x, y, map);
			    			}else {
			    				// A failed download is printed and leaves img1 null, so loading is
			    				// tried again on the next repaint.
			    				try {
			    					if(p.getIcon()!=null) {
			    						Image img1 = ImageIO.read(new URL(p.getIcon()));
					    				g.drawImage(img1, x, y, map);
					    				p.setImg1(img1);
			    					}
			    				} catch (IOException e) {
			    					e.printStackTrace();
			    				}
								
			    			}
			    			g.setColor(Color.BLACK);
			    			// The title goes 10 pixels below the icon's bottom edge, or 10 pixels
			    			// below the anchor when no icon is loaded.
			    			g.drawString(p.getTitle(), x, y + (p.getImg1()==null?0:p.getImg1().getHeight(null)) + 10);
			    		}
			    	} 
				}
			}
		}
	}

	/**
	 * Returns true only when the object's icon is already loaded and the click falls inside the
	 * icon's rectangle measured from its anchor; pClick must be in the same world pixel
	 * coordinates as geoToPixel, not viewport-relative.
	 */
	public boolean include(Point2D pClick, GeoObjectExt p, JXMapViewer map) {
		GeoPosition  gp=null;
		if(p.getLat()!=null) {
			gp = new GeoPosition(p.getLat(), p.getLon());
		}else if(p.getCurrentPolygon()!=null) {
			org.postgis.Point pp = p.getCurrentPolygon().getFirstPoint();//иконка ставится в первую точку полигона
			gp = new GeoPosition(pp.getY(), pp.getX());
		}
		if(gp!=null) {
			if(p.getImg1()!=null) {
	    		Point2D point = map.getTileFactory().geoToPixel(gp, map.getZoom());
	    		Point2D p2 = new Point2D.Double(pClick.getX()-point.getX(), pClick.getY()-point.getY());
	    		if(p2.getX()>=0 && p2.getY()>=0 && p2.getX()<p.getImg1().getWidth(map) && p2.getY()<p.getImg1().getHeight(map)) {
	    			return true;
	    		}
			}
		}
		return false;
	}
}
