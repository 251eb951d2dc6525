/*
 * Map component for viewing a watch area and entering a new one, with a selected road shown as
 * well. init creates an AreaPainter and a PainterRoad, adds them to the base viewer's painter, and
 * routes mouse clicks to mouseClickedOnMap. setValue and setRoad both depend on init having
 * created these painters. Shift-clicks add points to the area painter's listCoord, and
 * Ctrl+Shift-click starts a new outline. getValue turns those points into geometry text, and
 * getMinMax gives the combined bounds of the area, the clicked points and the road.
 */
package ru.raltezo.vms.ui.ownerroadsectionlists.maps;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.MultiLineString;
import org.postgis.Point;
import org.postgis.Polygon;

import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.WatchArea;

// карта для просмотра и задания отслеживаемой зоны (Shift+клик - точка, Ctrl+Shift+клик - новая зона)
public class ZoneViewer extends MapViewer {
	
	/**
	 * Shares its listCoord with this viewer: clicks add to it, and setValue and getValue read and
	 * clear it.
	 */
	AreaPainter<JXMapViewer> aPainter;
	PainterRoad<JXMapViewer> pRoad;
	WatchArea area;
	public ZoneViewer(UIFactory<JComponent> factory) {
		super(factory);
		
	}
	
	@Override
	public void setValue(Object value){
		super.setValue(null);
		area=(WatchArea) value;
		// Stored points are cleared along with the new area, so the loaded zone is shown instead
		// of a half-entered outline.
		aPainter.setArea(area);
		aPainter.listCoord.clear();
		//установка в центр области
		zoomToTracks();
	
	}
	protected String getSRID(){
		return "SRID=4326;";
	}
	@Override
	public Object getValue(){
		// With no clicked points, the area is returned as it was loaded, or null if none was set.
		if (aPainter.listCoord.size()==0)
			return area;
		else if (area==null)
			area=new WatchArea();
		// Three or more points produce a closed polygon in extended WKT; e.g. clicks at (lon 30,
		// lat 60), (31, 60) and (31, 61) give "SRID=4326;POLYGON((30.0 60.0,31.0 60.0,31.0
		// 61.0,30.0 60.0))".
		if (aPainter.listCoord.size()>2){
			StringBuilder st=new StringBuilder(getSRID());
			st.append("POLYGON((");
			for (int i=0;i<aPainter.listCoord.size();i++){
				GeoPosition gp=aPainter.listCoord.get(i);
				if (i>0)
					st.append(",");
				st.append(gp.getLongitude()).append(" ").append(gp.getLatitude());	
			}
			//замыкаем контур первой точкой
			GeoPosition gp=aPainter.listCoord.get(0);
			st.append(",");
			st.append(gp.getLongitude()).append(" ").append(gp.getLatitude());
			st.append("))");
			area.setAreageom(st.toString());
		}else{
			// One or two points cannot form an area, so the geometry is cleared rather than kept.
			area.setAreageom(null);
		}
		
		return area;
	}
	
	@Override
	protected void init(){
		super.init();
		
		aPainter=new AreaPainter<JXMapViewer>();
		painter.addPainter(aPainter);
		
		pRoad=new PainterRoad<JXMapViewer>();
		painter.addPainter(pRoad);
		
		map.getMainMap().addMouseListener(new MouseAdapter(){
			@Override
			public void mouseClicked(MouseEvent e) {
				mouseClickedOnMap(e);
			}		
		});
		
	}
	public void setRoad(RoadWA r){
		pRoad.setW(r);
		repaint();
	}
	
	
	@Override
	protected boolean canGoToData() {
		 return true;
	}
	@Override
	protected void mouseMovedN(MouseEvent e) {
		
	}
	@Override
	protected void mouseWheelMovedN(MouseWheelEvent e) {
	}
	protected void mouseClickedOnMap(final MouseEvent e){
		 
		if (e.isShiftDown()){
			 // Convert mouseposition to pixel
	 		  double x=map.getMainMap().getCenter().getX()+e.getPoint().getX()-map.getMainMap().getWidth()/2;
	 		  double y=map.getMainMap().getCenter().getY()+e.getPoint().getY()-map.getMainMap().getHeight()/2;
	 		  
	 		  GeoPosition gp=map.getMainMap().getTileFactory().pixelToGeo(new Point2D.Double(x, y),  map.getMainMap().getZoom());
	 		  // With Ctrl held, earlier points are dropped, so the clicked point becomes the first
	 		  // point of a new outline.
	 		  if (e.isControlDown())//перестраиваем полигон
	 			  aPainter.listCoord.clear();
	 		  aPainter.listCoord.add(gp);
	 		  repaint();
		}
			
	}
	@Override
	protected Double[] getMinMax(){

		Double minLat=null;
		Double maxLat=null;
		Double minLon=null;
		Double maxLon=null;
		// Points from every ring of each stored polygon are included, with Y as latitude and X as
		// longitude.
		if (aPainter!=null&&aPainter.listPolygon!=null)
		for (Polygon p:aPainter.listPolygon){
			for  (int i=0;i<p.numPoints();i++){
				Point d=p.getPoint(i);
				
				
				//Проверка по широте
				if (minLat==null||d.getY()<minLat)
						minLat=d.getY();
				if (maxLat==null||d.getY()>maxLat)
						maxLat=d.getY();
				
				//Проверка по долготе
				if (minLon==null||d.getX()<minLon)
						minLon=d.getX();
				if (maxLon==null||d.getX()>maxLon)
						maxLon=d.getX();
				
			
			}
		}
		for (GeoPosition gp:aPainter.listCoord){
			
			//Проверка по широте
			
			if (minLat==null||gp.getLatitude()<minLat)
					minLat=gp.getLatitude();
			if (maxLat==null||gp.getLatitude()>maxLat)
					maxLat=gp.getLatitude();
			
			//Проверка по долготе
			if (minLon==null||gp.getLongitude()<minLon)
					minLon=gp.getLongitude();
			if (maxLon==null||gp.getLongitude()>maxLon)
					maxLon=gp.getLongitude();
			

		}
		
		//   добавляем дорогу в границы
		if (pRoad.r!=null){
			// Only the road's current line counts toward the bounds; its polygon does not.
			MultiLineString lineString=pRoad.r.getCurrentLine();
			if (lineString!=null)
			for (int i=0;i<lineString.numPoints();i++){
				double  lat=lineString.getPoint(i).getY();
				double lon=lineString.getPoint(i).getX();
				//Проверка по широте
				
				if (minLat==null||lat<minLat)
						minLat=lat;
				if (maxLat==null||lat>maxLat)
						maxLat=lat;
				
				//Проверка по долготе
				if (minLon==null||lon<minLon)
						minLon=lon;
				if (maxLon==null||lon>maxLon)
						maxLon=lon;
			}
		}
				
			
			// When the area, the clicked points and the road supply no coordinates, null is
			// returned in place of the array of min lat, max lat, min lon and max lon.
			if (minLat==null)
				return null;
		
		return new Double[]{minLat,maxLat,minLon,maxLon};

	
	}


}
