/*
 * Shows a map whose extra route painter draws the geometry held by the current MapValue, on top of
 * the inherited painters. Clicks on the map go to that value, mostly through its route geometry
 * builder, and setValue hands the value to the painter and then zooms. getMinMax feeds that zoom
 * from the painter's line and the builder's list.
 */
package ru.raltezo.vms.ui.route.routegeom;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.List;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.MultiLineString;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.RouteElement;

public class MapViewerPeriods extends MapViewer{

	public MapViewerPeriods(UIFactory<JComponent> factory) {
		super(factory);
	}

	/**
	 * Created in init and read by setValue and getMinMax, so init must run before a value is set.
	 */
	NewRoutePainter<JXMapViewer>	routePainter2;

	protected void init() {
		super.init();
		routePainter2=new NewRoutePainter<JXMapViewer>();
		painter.addPainter(routePainter2);

	}

	@Override
	protected boolean canGoToData() {
		return true;
	}

	@Override
	protected void mouseClickedOnMap(double x,double y,GeoPosition gp,MouseEvent e) {
		// The inherited click handling runs first. Ctrl is tested before Shift, so a Ctrl+Shift
		// click is handled as a Ctrl click.
		super.mouseClickedOnMap(x,y,gp,e);
		// Ctrl-click sets start and end points; Shift-click and a plain single click add states
		// through the builder with different flags.
		if (e.isControlDown()  ) {
			((MapValue)getValue()).addDoubleClick(gp);
			// Only the Ctrl branch also refreshes the parent panel's "lists" presentator; the
			// other branches only repaint.
			repaint();
			((PanelContext) getViewerContext().getParentContext() ).getPanel().updateUIForPresentatorName("lists");
		}else if (e.isShiftDown()  ) {
			((MapValue)getValue()).getRouteGeomBuilder().addState(gp,(PanelContext) getViewerContext().getParentContext(), true,null);
			repaint();
		}else if (e.getClickCount()==1 ) {
			((MapValue)getValue()).getRouteGeomBuilder().addState(gp,(PanelContext) getViewerContext().getParentContext(), false,null);
			repaint();
		}
	}

	/**
	 * The move and wheel hooks are empty, so this viewer does nothing extra on them.
	 */
	@Override
	protected void mouseMovedN(MouseEvent e) {
	}

	@Override
	protected void mouseWheelMovedN(MouseWheelEvent e) {
	}

	@Override
	protected MapValue getNewInstance(double lat, double lon,int zoom) {
		// The lat, lon and zoom arguments are ignored; the position comes from the viewer's coord
		// array.
		return new MapValue(coord[0], coord[1],coord[2].intValue());
	}
	@Override
	protected Double[] getMinMax(){
		Double minLat=null;
		Double maxLat=null;
		Double minLon=null;
		Double maxLon=null;
		// Bounds cover every point of the drawn line plus only the first and last list elements,
		// not the ones in between.
		if(routePainter2!=null && routePainter2.getLineString()!=null){
			MultiLineString lineString=routePainter2.getLineString();
			for(int i=0;i<lineString.numPoints();i++){
				// Y is read as latitude and X as longitude; for example, points (X 30, Y 60) and
				// (X 31, Y 59) give minLat 59, maxLat 60, minLon 30, maxLon 31.
				double lat=lineString.getPoint(i).getY();
				double lon=lineString.getPoint(i).getX();
				if(minLat==null || lat<minLat){
					minLat=lat;
				}
				if(maxLat==null || lat>maxLat){
					maxLat=lat;
				}
				if(minLon==null || lon<minLon){
					minLon=lon;
				}
				if(maxLon==null || lon>maxLon){
					maxLon=lon;
				}
			}
		}
		if(getValue()!=null &&  ((MapValue)getValue()).getRouteGeomBuilder()!=null){
			List<RouteElement>  l = ((MapValue)getValue()).getRouteGeomBuilder().getLists();
			// With a single element, the first and last reads hit the same point.
			if(l!=null && l.size()>0){
				double lat=l.get(0).getLat();
				double lon=l.get(0).getLon();
				if(minLat==null || lat<minLat){
					minLat=lat;
				}
				if(maxLat==null || lat>maxLat){
					maxLat=lat;
				}
				if(minLon==null || lon<minLon){
					minLon=lon;
				}
				if(maxLon==null || lon>maxLon){
					maxLon=lon;
				}
				lat=l.get(l.size()-1).getLat();
				lon=l.get(l.size()-1).getLon();
				if(minLat==null || lat<minLat){
					minLat=lat;
				}
				if(maxLat==null || lat>maxLat){
					maxLat=lat;
				}
				if(minLon==null || lon<minLon){
					minLon=lon;
				}
				if(maxLon==null || lon>maxLon){
					maxLon=lon;
				}
			}
		}
		// Null means nothing to zoom to.
		if(minLat==null)
			return null;
		// Order is minLat, maxLat, minLon, maxLon.
		return new Double[]{minLat,maxLat,minLon,maxLon};
	}

	Route2CheckPointLinkWSProxy linkWSProxy=(Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class); 



	@Override
	public void setValue(Object value) {
		// The inherited setter runs first, so getValue below already returns the new value.
		super.setValue(value);
		if(getValue()!=null) {
			routePainter2.setRoute(((MapValue)getValue()).getRouteGeomMap());
			routePainter2.setValue1(((MapValue)getValue()));
		} else {
			routePainter2.setRoute(null);
			routePainter2.setValue1((MapValue)null);
		}
		// Zooms after every value change, including a null value.
		this.zoomToTracks();

	}
}
