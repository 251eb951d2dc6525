/*
 * Holds map state for laying out a route by double-clicking: the RouteGeomBuilder whose element
 * list each click edits, and the route shown on the map.
 */
package ru.raltezo.vms.ui.route.routegeom;

import java.util.List;

import org.jxmapviewer.viewer.GeoPosition;

import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.ext.RouteElementExt;

public class MapValue extends ru.raltezo.vms.ui.mapviewer.MapValue {
	RouteGeomBuilder routeGeomBuilder;
	Route routeGeomMap;
	public MapValue(double lat, double lon,int zoom) {
		super(lat, lon,zoom);
	}
	public RouteGeomBuilder getRouteGeomBuilder() {
		return routeGeomBuilder;
	}
	public void setRouteGeomBuilder(RouteGeomBuilder routeGeomBuilder) {
		this.routeGeomBuilder = routeGeomBuilder;
	}
	public Route getRouteGeomMap() {
		return routeGeomMap;
	}
	public void setRouteGeomMap(Route routeGeomMap) {
		this.routeGeomMap = routeGeomMap;
	}
	// type 5 marks the first element of the list, type 6 the last one
	public void addDoubleClick(GeoPosition gp) {
		List<RouteElement> lists=routeGeomBuilder.getLists();
		// The first click inserts a start element at index 0 and renumbers the rest from 2. Once a
		// start exists, a click appends an end element. After that, each click copies the old end
		// position into the start and moves the end to the clicked point.
		if(lists.size()==0 || (lists.size()>0 &&  lists.get(0).getType().intValue()!=5)){
			RouteElement e=new RouteElementExt();
			e.setLat(gp.getLatitude());
			e.setLon(gp.getLongitude());
			e.setNum(1);
			e.setType(5);
			e.setTime(0L);
			lists.add(0,e);
			for (int i=1;i<lists.size();i++) {
				((RouteElement)lists.get(i)).setNum(i+1);
			}
		}else if(lists.size()>0 &&  lists.get(lists.size()-1).getType().intValue()!=6){
			RouteElement e=new RouteElementExt();
			e.setLat(gp.getLatitude());
			e.setLon(gp.getLongitude());
			e.setNum(lists.size()+1);
			e.setTime(0L);
			e.setType(6);
			lists.add(e);
		}else{
			// The end element is changed in place, so the list size and the numbering stay the
			// same.
			RouteElement e=lists.get(lists.size()-1);
			lists.get(0).setLat(e.getLat());
			lists.get(0).setLon(e.getLon());
			e.setTime(0L);
			e.setLat(gp.getLatitude());
			e.setLon(gp.getLongitude());
		}
		
	}

}
