/*
 * Shows a territorial order on a map, with the order's road drawn by one painter and each order
 * object's section geometry drawn by another. setValue reads the order from the parent context,
 * reloads the road only when its id changes, refills the section painter, then applies the default
 * map value and zooms. getMinMax computes bounds from the loaded road's line, or from its polygon
 * when there is no line. getValue returns null, and table cells show a fixed placeholder.
 */
package ru.raltezo.vms.ui.territorialorder.geom;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.postgis.Geometry;
import org.postgis.MultiLineString;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.roads.RoadList;
import ru.raltezo.vms.ui.roads.roadspoint.roadobject.PainterRoad;
import ru.raltezo.vms.ui.roads.roadspoint.roadobject.PainterTraffic;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.TerritorialOrderObject;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;
import ru.branerix.ws.objects.vms.entities.ext.TerritorialOrderExt;

public class MapViewer extends ru.raltezo.vms.ui.mapviewer.MapViewer{

	PainterTraffic<JXMapViewer> trafficPainter ; 
	protected Double[] coord;
	MapValue             value;
	PainterRoad<JXMapViewer> roadpainter;
	TerritorialOrderExt order;

	/**
	 * The traffic painter is added with index 1 and the road painter is appended; both stay
	 * attached for the viewer's lifetime and are only refilled later.
	 */
	public MapViewer(UIFactory<JComponent> factory) {
		super(factory);
		trafficPainter=new PainterTraffic<JXMapViewer>();
		painter.addPainter(trafficPainter,1);
		roadpainter=new PainterRoad<JXMapViewer>();
		painter.addPainter(roadpainter);
		
		// The workplace's downtown coordinates give the start view; the third element is truncated
		// to an int for MapValue.
		coord=CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(""));
		value=new MapValue(coord[0], coord[1],coord[2].intValue());
	}

	public Object getValue() {
		return null;
	}
	
	
	/**
	 * Without a viewer context the painters keep their previous content, but the default value is
	 * still applied and the view is still zoomed.
	 */
	public void setValue(Object arg0) {
		if (this.getViewerContext()!=null) {
			order=(TerritorialOrderExt) this.getViewerContext().getParentContext().getObject();
			updateRoad();
			// Clearing before refilling keeps sections of a previously shown order off the map.
			trafficPainter.clear();
			if (order != null 
			&& order.getTooList()!=null) 
				for(TerritorialOrderObject o : order.getTooList()) {
					System.out.println ("geom = "+o.getGeomRoadSection());
					trafficPainter.addObject(o.getGeomRoadSection());
				}
		}
		// The stored start value is passed, not arg0.
		super.setValue(value);
		zoomToTracks();
	} 

	/**
	 * Road loaded last; updateRoad compares its id with the order's road id to avoid another
	 * service call.
	 */
	RoadWAExt current=null;
	
	RoadWAWSProxy proxy=CurrentProxyFactory.getProxy(RoadWA.class);

	/**
	 * For example, with road 5 loaded and an order on road 5 nothing is fetched; an order on road
	 * 7 fetches road 7, updates its geometry and hands it to the road painter. An order with no
	 * section list clears current.
	 */
	public void updateRoad() {
		if ( order != null
		&& order.getTooList()!=null) {
			// Skips reloading when the order's road is already loaded. An order with a section
			// list but no road passes this check and keeps the road loaded earlier.
			if ( current!=null
			&&   order.getRoad() != null
			&&   current.getId().equals(order.getRoad().getId()) ) 
				return;
			
			if ( order != null
			&& order.getRoad() != null ) {
				current=( RoadWAExt ) proxy.getCurrentObject(InitializedVariable.context, order.getRoad().getId());
				RoadList.updateObjectGeom(current);
				roadpainter.setRoad(current);
			}
		} else {
			current=null;
		}
	}
	
	@Override
	protected boolean canGoToData() {
		return true;
	}

	/**
	 * Returns {minLat, maxLat, minLon, maxLon}, taking Y as latitude and X as longitude. For
	 * points (x=56.0, y=54.7) and (x=56.1, y=54.8) the result is {54.7, 54.8, 56.0, 56.1}. It
	 * returns null when no road is loaded, the road has neither geometry, or the geometry has no
	 * points.
	 */
	@Override
	protected Double[] getMinMax() {
		Double minLat=null;
		Double maxLat=null;
		Double minLon=null;
		Double maxLon=null;
		
				if (current!=null) {
					org.postgis.MultiLineString lineString = current.getCurrentLine();
					if (lineString!=null) {
						for(int i=0; i<lineString.numPoints(); i++) {
							double lat=lineString.getPoint(i).getY();
							double lon=lineString.getPoint(i).getX();
							if (minLat==null || lat<minLat) {	minLat=lat; }
							if (maxLat==null || lat>maxLat) {	maxLat=lat; }
							
							if (minLon==null || lon<minLon) {	minLon=lon; }
							if (maxLon==null || lon>maxLon) {	maxLon=lon; }
						}
					} else {
						// The polygon is used only when the road has no line.
						Geometry polygon=current.getCurrentPolygon();
						if (polygon!=null) {
							for(int i=0; i<polygon.numPoints(); i++) {
								double lat=polygon.getPoint(i).getY();
								double lon=polygon.getPoint(i).getX();
								if (minLat==null || lat<minLat) {	minLat=lat; }
								if (maxLat==null || lat>maxLat) {	maxLat=lat; }
								
								if (minLon==null || lon<minLon) {	minLon=lon; }
								if (maxLon==null || lon>maxLon) {	maxLon=lon; }
							}
						}
					}
				}

		if(minLat==null) {
			return null;
		} else {
			return new Double[] {minLat,maxLat,minLon,maxLon };
		}
	}
	
	public Class getTableCellViewerClass() {
		return CellViewer.class;
	}
	
	/**
	 * Table cells show "---" whatever value they are given.
	 */
	public static class CellViewer<T> extends DefaultTableCellViewer<T>{

		public CellViewer(UIFactory<T> factory) {
			super(factory);
		}
		
		@Override
		public void setValue(Object object) {
			super.setValue("---");
		}

	}
	
}
