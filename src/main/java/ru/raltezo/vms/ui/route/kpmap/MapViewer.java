/*
 * Map field for a route that draws the route line and its checkpoint markers and zooms to them
 * whenever a route is set. init adds the line painter and then the marker painter to the inherited
 * painter. setValue feeds both painters, and getMinMax computes the box that the zoom fits.
 */
package ru.raltezo.vms.ui.route.kpmap;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.postgis.Point;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.RoutePainter;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.client.soap.proxy.vms.Route2CheckPointLinkWSProxy;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.Route2CheckPointLink;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

public class MapViewer extends ru.raltezo.vms.ui.mapviewer.MapViewer {
	
	RoutePainterState<JXMapViewer> routePainter;
	
	RoutePainter<JXMapViewer> routePainter2;
	
	
	public MapViewer(UIFactory<JComponent> factory) {
		super(factory);
	}
	
	protected void init() {
		super.init();
		routePainter2 = new RoutePainter<>(); 
		painter.addPainter(routePainter2);
		routePainter = new RoutePainterState<>();		
		painter.addPainter(routePainter);
	}

	protected boolean canGoToData() {
		return true;
	}

	@Override
	protected Double[] getMinMax() {
		Double minLat = null;
		Double maxLat = null;		
		Double minLon = null;
		Double maxLon = null;
		
		if (routePainter != null && routePainter.getLinks() != null) {
			for (Route2CheckPointLinkExt r : routePainter.getLinks()) {
				if (r != null && r.getPoint() != null) {
					CheckPoint point = r.getPoint();
					if (minLat == null || point.getLat() < minLat)
						minLat = point.getLat();
					if (maxLat == null || point.getLat() > maxLat)
						maxLat = point.getLat();
					if (minLon == null || point.getLon() < minLon)
						minLon = point.getLon();
					if (maxLon == null || point.getLon() > maxLon)
						maxLon = point.getLon();
				}
			} 
		}
		if (routePainter2 != null && routePainter2.getRoutes() != null) {
			for (RouteExt r : routePainter2.getRoutes()) {
				if (r.getLineString() != null)
					for (int i = 0; i < r.getLineString().numPoints(); i++) {
						Point point = r.getLineString().getPoint(i);
						if (minLat == null || point.getY() < minLat)
							minLat = point.getY();
						if (maxLat == null || point.getY() > maxLat)
							maxLat = point.getY();
						if (minLon == null || point.getX() < minLon)
							minLon = point.getX();
						if (maxLon == null || point.getX() > maxLon)
							maxLon = point.getX();
					}  
			} 
		}
		// The first point found sets all four bounds, so a null minLat means neither source had
		// any point.
		if (minLat == null)
			return null;
		return new Double[] {minLat, maxLat, minLon, maxLon};
	}

	@Override
	public Object getValue() {
		return null;
	}

	RouteExt routeExt;
	Route2CheckPointLinkWSProxy linkWSProxy = (Route2CheckPointLinkWSProxy) CurrentProxyFactory.getProxy(Route2CheckPointLink.class);

	@Override
	public void setValue(Object value) {
		this.routeExt = (RouteExt) value;
		if (routeExt != null) {
			if (routeExt.getDir() == 0)
				routePainter.setLinks(routeExt.getList2());
			else
				routePainter.setLinks(routeExt.getList3());
			routePainter2.setRoute(routeExt);		
			zoomToTracks();
		}
	}
}
