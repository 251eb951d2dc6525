/*
 * Draws the currently selected road on the map as a green polygon, with the road's name written at
 * its starting point. setW looks up the road's extended record through the web-service proxy and
 * hands it to RoadList.updateObjectGeom. After that, doPaint reads the current polygon and line
 * from that record. Nothing is painted until a road with a current polygon has been set.
 */
package ru.raltezo.vms.ui.ownerroadsectionlists.maps;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Point;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.RoutePainter;
import ru.raltezo.vms.ui.roads.RoadList;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class PainterRoad<T extends JXMapViewer>  extends MapViewPainter<T>{
	public PainterRoad(){
		
	}
	RoadWA w;
	RoadWAExt r;
	/**
	 * The proxy is looked up once, when the painter is built, and is then used for every later
	 * road lookup.
	 */
	RoadWAWSProxy proxy=(RoadWAWSProxy)CurrentProxyFactory.getProxy(RoadWA.class);

	public RoadWA getW() {
		return w;
	}


	public void setW(RoadWA w) {
		
		this.w = w;
		// The old record is dropped first, so passing null clears the road from the map on the
		// next paint.
		r=null;
		if (w!=null){
			// Fetches the full road record by id, using the shared application context.
			r=(RoadWAExt) proxy.getCurrentObject(InitializedVariable.context, w.getId());
			RoadList.updateObjectGeom(r);
		}
	}


	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {
		  
		//Получили размеры области видимой 
		Rectangle viewportBounds = map.getViewportBounds();
		int zoom=map.getZoom();
		//получаем размер карты в тайлах
		Dimension sizeInTiles=map.getTileFactory().getMapSize(zoom);
		int tileSize = map.getTileFactory().getTileSize(zoom);
		//переводим размеры в точки
		Dimension sizeInPixels=new Dimension(sizeInTiles.width*tileSize,sizeInTiles.height*tileSize);
		// Uses the same wrap of the viewport x into the world width as AreaPainter, so both
		// painters turn geo positions into the same screen pixels.
		double vpx = viewportBounds.getX(); // возвращаем координату х в пределы ширины карты
		while (vpx<0)
			vpx+=sizeInPixels.getWidth();
        while (vpx>sizeInPixels.getWidth())
        vpx-=sizeInPixels.getWidth();
        // получилась опорная точка x и y которая указывает
        //из теоретических х0=0 на точку на экране
        Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());
 
        if (r!=null&&r.getCurrentPolygon()!=null) {
        	Color c=Color.GREEN;
        	// The value 150 is passed unchanged to the shared route-drawing helper, together with
        	// the green colour.
        	RoutePainter.paintPolygon(r.getCurrentPolygon(),map,g,vp2,c,150);
        	Point p=null;
        	// The label is placed at the first point of the current line when there is one, and
        	// otherwise at the first point of the polygon.
        	if (r.getCurrentLine()!=null){
        		p=r.getCurrentLine().getPoint(0);
        	}else if (r.getCurrentPolygon()!=null){
        		p=r.getCurrentPolygon().getPoint(0);
	        }
        	if (p!=null){
        		Point2D point=map.getTileFactory().geoToPixel(new GeoPosition(p.getY(),p.getX()), map.getZoom());
   			    int x=(int) (point.getX()-vp2.getX());
   			    int y=(int) (point.getY()-vp2.getY());
   			    // The graphics context is moved so the text starts at the road's point, then moved
   			    // back so painters that run later are not shifted.
   			    g.translate(x, y);
        	    g.setColor(Color.BLACK);
        	    g.drawString(r.getName(), 0, 0);
   		        g.translate(-x, -y);
        	}
        }
		
	}
	
	
	@Override
	public void setValue(IMapValue mapValueWithTrack) {
		
	}


}
