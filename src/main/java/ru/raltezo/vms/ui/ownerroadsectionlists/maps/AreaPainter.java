/*
 * Draws a watch area on the map as translucent red polygons, or, while the user is placing points
 * for a new area, draws those points instead. setArea parses the area's geometry string with
 * buildPolygon into listPolygon, and the owning viewer fills listCoord with clicked positions. On
 * each repaint doPaint works out the viewport offset and sends either the stored polygons to
 * paintPolygon or the clicked points to paintCoordn. A non-empty listCoord always takes priority
 * over the stored polygons.
 */
package ru.raltezo.vms.ui.ownerroadsectionlists.maps;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.Geometry;
import org.postgis.MultiPolygon;
import org.postgis.Point;
import org.postgis.Polygon;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.branerix.ws.objects.vms.entities.WatchArea;

/** Рисует зону отслеживаемой области (WatchArea)
 * или набираемые на карте точки новой зоны
 */
public class AreaPainter<T extends JXMapViewer>  extends MapViewPainter<T>{
	public AreaPainter(){
		
	}
	/**
	 * The area whose geometry is currently shown; it is replaced only through setArea, which also
	 * rebuilds listPolygon.
	 */
	WatchArea area;
	/**
	 * Holds the polygons parsed from the current area's geometry; ZoneViewer also reads it to work
	 * out map bounds.
	 */
	List<Polygon> listPolygon=new ArrayList<>();
	

	public WatchArea getArea() {
		return area;
	}
	
	public void setArea(WatchArea area){
		this.area=area;
		// buildPolygon only appends, so the list is cleared first to keep the previous area's
		// polygons from staying on screen.
		listPolygon.clear();
		if (area!=null){//построили полигон
			buildPolygon( area.getAreageom(),listPolygon);
		}
		
	}

	
	
	 /**
	  * Holds the points clicked for a new area, in click order; ZoneViewer adds to it and clears
	  * it.
	  */
	 List<GeoPosition> listCoord=new ArrayList<>();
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
		// Wraps the viewport's x into the world width at this zoom so pixel offsets line up; e.g.
		// with a 1024 px wide world and a viewport x of -300, one pass gives 724.
		double vpx = viewportBounds.getX(); // возвращаем координату х в пределы ширины карты
		while (vpx<0)
			vpx+=sizeInPixels.getWidth();
        while (vpx>sizeInPixels.getWidth())
        vpx-=sizeInPixels.getWidth();
        // получилась опорная точка x и y которая указывает
        //из теоретических х0=0 на точку на экране
        Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());
        Rectangle2D vp3 = new Rectangle2D.Double(vpx-sizeInPixels.getWidth(), viewportBounds.getY(),
				viewportBounds.getWidth(), viewportBounds.getHeight());

        // Both colours are pure red: alpha 70 for the see-through fill and 250 for the nearly
        // opaque outline.
        Color w =new Color(Color.RED.getRed(),Color.RED.getGreen(),Color.RED.getBlue(),70);
        Color w1 =new Color(Color.RED.getRed(),Color.RED.getGreen(),Color.RED.getBlue(),250);
        // Stored polygons are drawn only while no new points are being placed.
        if (listCoord.size()<=0){ 
			for (Polygon p:listPolygon){
				paintPolygon(p,map,g,vp2,vp3,w,w1);
			}
        }else{
        	paintCoordn(listCoord, map,g,vp2,vp3,w,w1);        	
        }
		
	}
	
	
	protected void paintCoordn( List<GeoPosition> l,T map,
			Graphics2D g,Rectangle2D vp2, Rectangle2D vp3,Color w,Color w1) {
		 
		java.awt.Polygon pp=new java.awt.Polygon();
		int[] xPoints=new int[l.size()];
		int[] yPoints=new int[l.size()];
		for (int i=0;i<l.size();i++){
			 // Each geo position becomes a world pixel at the current zoom, and the wrapped
			 // viewport origin is subtracted to give a screen coordinate.
			 Point2D point=map.getTileFactory().geoToPixel(l.get(i), map.getZoom());
			 int x=(int) (point.getX()-vp2.getX());
			 int y=(int) (point.getY()-vp2.getY());
			 pp.addPoint(x,y);
			 xPoints[i]=x;
			 yPoints[i]=y;

		}
		//больше двух точек - закрашенный полигон, иначе простая линия
		if (l.size()>2){
        g.setColor(w1);
        g.drawPolygon(pp);
        g.setColor(w);
        g.fillPolygon(pp);
		}else{
			g.setColor(w1);
			
			// With one or two points there is no area to fill, so only the outline segment is
			// drawn.
			g.drawPolyline(xPoints, yPoints, l.size());
		}
		
	}

	protected void paintPolygon(Polygon polygon, T map, Graphics2D g,Rectangle2D vp2,
			Rectangle2D vp3,Color w,Color w1) {
			GeneralPath path = null;
			for (int ii=0;ii<polygon.numRings();ii++){
				java.awt.Polygon pp=new java.awt.Polygon();
				for (int i=0;i<polygon.getRing(ii).numPoints();i++){
					Point p1=polygon.getRing(ii).getPoint(i);
					 // PostGIS points keep longitude in X and latitude in Y, while GeoPosition
					 // takes latitude first, so the two are swapped here.
					 Point2D point=map.getTileFactory().geoToPixel(new GeoPosition(p1.getY(),p1.getX()), map.getZoom());
					 int x=(int) (point.getX()-vp2.getX());
					 int y=(int) (point.getY()-vp2.getY());
					 pp.addPoint(x,y);

				}
				// Every ring goes into one path that is filled once after the loop, while each
				// ring's outline is drawn as soon as it is built.
				if (path==null){
					path=new GeneralPath(pp);
				}else
					path.append(pp, true);
				g.setColor(w1);
		        g.drawPolygon(pp);
				}
			g.setColor(w);
	        g.fill(path);
	        
	    }
	
	
	
	//разбор геометрии в список полигонов
	public static void buildPolygon(String geom,List<Polygon> listPolygon){
	       try {
	        	Geometry  geometry;
	        	// A case-insensitive search for "multipolygon" anywhere in the text picks the
	        	// MultiPolygon parser; any other text goes to the single Polygon parser.
	        	if (geom.toLowerCase().indexOf("MultiPolygon".toLowerCase())>-1){
	        	 geometry = new MultiPolygon(geom); 	        		
	        	}else 
	            geometry = new Polygon(geom); 
	        	
		        if (geometry instanceof Polygon)
		            listPolygon.add((Polygon)geometry );
		        else if (geometry instanceof MultiPolygon){
		            for (Polygon p : ((MultiPolygon)geometry).getPolygons()){
		                listPolygon.add(p);
		            }
		        }

		        
	        } catch (SQLException e) {
	            // When parsing fails, the error is printed and the list keeps whatever it held
	            // before, so nothing new is drawn.
	            e.printStackTrace();
	        }
	}

	@Override
	public void setValue(IMapValue mapValueWithTrack) {
		
	}


}
