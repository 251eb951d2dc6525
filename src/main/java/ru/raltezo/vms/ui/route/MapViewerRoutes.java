/*
 * A map viewer that paints routes through an extra RoutePainter registered in init. setValue takes
 * a MapValueRoutes, creates a red RouteExt for any entry that has none, gives all routes to the
 * painter and zooms. getMinMax supplies the bounding box of every route polygon for that zoom.
 * setSelected turns all routes red, turns one blue and zooms to its box. getValue always returns
 * null.
 */
package ru.raltezo.vms.ui.route;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;
import org.postgis.Point;

import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.RoutePainter;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;
import ru.branerix.ws.objects.vms.ext.RouteUIExt;

public class MapViewerRoutes extends MapViewer {


    /**
     * Null until init runs; setValue and setSelected use it without a check.
     */
    RoutePainter<JXMapViewer> routePainter2;

	public MapViewerRoutes(UIFactory<JComponent> factory) {
        super(factory);
	}
    
    @Override
    protected void init() {
    	super.init();
    	routePainter2 = new RoutePainter<JXMapViewer>();
        painter.addPainter(routePainter2);
    }
	
    
	@Override
	protected boolean canGoToData() {
		return true;
	}

	
	

    /**
     * Returns {minLat, maxLat, minLon, maxLon}, taking y as latitude and x as longitude. Example:
     * points (37,55) and (38,56) give {55,56,37,38}. It returns null when no route has a polygon.
     */
    @Override
	protected Double[] getMinMax() {
    	Double minLat = null;
    	Double maxLat  = null; 
    	Double minLon  = null; 
    	Double maxLon  = null; 
    	
    	if(routePainter2 != null && routePainter2.getRoutes() != null) {
    		for(RouteExt r: routePainter2.getRoutes()) {
    			if(r.getCurrentPolygon() != null) {
    				for(int i = 0; i < r.getCurrentPolygon().numPoints(); i++ ) {
    					org.postgis.Point d = r.getCurrentPolygon().getPoint(i);
    					
   						if(minLat == null || d.getY() < minLat) {
   							minLat = d.getY(); 
   						}
    					
   						if(maxLat == null || d.getY() > maxLat) {
   							maxLat = d.getY(); 
   						}
    					
   						if(minLon == null || d.getX() < minLon) {
   							minLon = d.getX(); 
   						}
    					
   						if(maxLon == null || d.getX() > maxLon) {
   							maxLon = d.getX(); 
   						}
    				}
    			}
    		}
    	}
    	
    	if(minLat == null) {
    		return null;
    	}
    	
    	return new Double[] {minLat, maxLat, minLon, maxLon};
    }
    
    @Override
    public Object getValue() {
        return null;
    }
    
    MapValueRoutes value = null;

    @Override
    public void setValue(final Object newValue) {
    	// A value of any other type throws ClassCastException here. A null value leaves the
    	// painter with an empty route list.
    	super.setValue(newValue);
    	value = (MapValueRoutes)newValue;
    	
    	
        List<RouteExt> routes = new ArrayList<RouteExt>();
    	if(value != null) {
    		
    		// getList must not be null when a value is given.
    		for(RouteUIExt r: value.getList()) {
    			if(r.getRoute() == null ) {
    				RouteExt rr = new RouteExt();
    				rr.setId(r.getId());
    				rr.setColor(Color.RED.getRGB());
    				rr.setAreaRouteGeom(r.getAreaRouteGeom());
    				// The new RouteExt is stored back on the entry, so later calls reuse it and
    				// setSelected recolors the painted object.
    				r.setRoute(rr);
    			}
    			routes.add(r.getRoute());
    		}
    		
    	}
    	routePainter2.setRoutes(routes);
    	zoomToTracks();
        repaint();
    }

	/**
	 * Resetting every route to red first leaves only one blue route. r must already hold a route,
	 * which setValue ensures for entries in its list.
	 */
	public void setSelected(RouteUIExt r) {
		routePainter2.getRoutes().stream().forEach(r2 -> r2.setColor(Color.RED.getRGB()));
		r.getRoute().setColor(Color.BLUE.getRGB());
	
		
    	Double minLat = null;
    	Double maxLat  = null; 
    	Double minLon  = null; 
    	Double maxLon  = null; 
		
			if(r.getRoute().getCurrentPolygon() != null) {
				for(int i = 0; i < r.getRoute().getCurrentPolygon().numPoints(); i++ ) {
					org.postgis.Point d = r.getRoute().getCurrentPolygon().getPoint(i);
					
					if(minLat == null || d.getY() < minLat) {
						minLat = d.getY(); 
					}
					
					if(maxLat == null || d.getY() > maxLat) {
						maxLat = d.getY(); 
					}
					
					if(minLon == null || d.getX() < minLon) {
						minLon = d.getX(); 
					}
					
					if(maxLon == null || d.getX() > maxLon) {
						maxLon = d.getX(); 
					}
				}
			}
    		
		// A route without a polygon is only recolored, and the view does not zoom.
		if(minLat != null) {
			zoomToTracks(new Double[] {minLat, maxLat, minLon, maxLon});
		}
	}

}
