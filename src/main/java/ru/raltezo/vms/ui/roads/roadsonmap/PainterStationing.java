/*
 * Draws the stationing marks of a list of roads as numbered circles. setListR replaces the road
 * list, while addRoad and clear edit it. doPaint converts each mark's latitude and longitude to
 * screen pixels relative to the normalised viewport.
 */
package ru.raltezo.vms.ui.roads.roadsonmap;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.route.routegeom.NewRoutePainter;
import ru.branerix.ws.objects.vms.entities.Stationing;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class PainterStationing<T extends JXMapViewer> extends NewRoutePainter<JXMapViewer>{
	private static Logger logger = Logger.getLogger(PainterStationing.class);
	/**
	 * Starts as an empty list so doPaint can iterate before any list is set. setListR stores the
	 * given list itself, so addRoad and clear then change the caller's list.
	 */
	List<RoadWAExt> listR=new ArrayList<>();

	public void setListR(List<RoadWAExt> listR) {
		this.listR = listR;
	}
	public List<RoadWAExt> getListR() {
		return listR;
	}

	public void addRoad(RoadWAExt w){
		listR.add(w);
	}

	public void clear() {
	listR.clear();
		
	}

	@Override
	public void doPaint(Graphics2D g, JXMapViewer map, int width, int height) {
		Rectangle viewportBounds = map.getViewportBounds();

		int zoom = map.getZoom();
		Dimension sizeInTiles = map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);

		Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize,
				sizeInTiles.height * tileSize);
		double vpx;
		// Same wrap as in PainterAll: the x offset is brought into one world width.
		for (vpx = viewportBounds.getX(); vpx < 0; vpx += sizeInPixels
				.getWidth()) {
		}
		while (vpx > sizeInPixels.getWidth()) {
			vpx -= sizeInPixels.getWidth();
		}
		Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());	
		for (RoadWAExt r:listR){
			if (r.getListStationings()!=null){
				for (Stationing st:r.getListStationings()){
					Point2D point = map.getTileFactory().geoToPixel(
						new GeoPosition(st.getLat(), st.getLon()),
								map.getZoom());
					 int x = (int) (point.getX() - vp2.getX());
					 int y = (int) (point.getY() - vp2.getY());
					 g.setColor(Color.decode("#dc8181"));
					 // Each mark is a 20-pixel circle centred on the point, filled first and then
					 // outlined.
					 g.fillOval(x - 10, y - 10,20,20);
					 g.setColor(Color.decode("#782121"));
					 g.drawOval(x - 10, y - 10, 20, 20);
					 g.setColor(Color.BLACK);
					 // The number is centred horizontally by half its width and shifted down by
					 // half the font height minus 3 pixels to sit inside the circle.
					 int dx=g.getFontMetrics().stringWidth(st.getNum().toString());
					 int dh=g.getFontMetrics().getHeight();
					 g.drawString(st.getNum().toString(), x-dx/2, y+dh/2-3);
						
				}
			}
		}
	}


}
