/*
 * Map value that carries the RoadWAExt being edited. addDoubleClick edits the road's route element
 * list from a map point. It inserts a type-5 element at the head if none is there, otherwise
 * appends a type-6 element if the tail lacks one, otherwise moves the tail to the new point.
 */
package ru.raltezo.vms.ui.roads;

import java.util.List;

import org.jxmapviewer.viewer.GeoPosition;

import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteElementExt;

public class MapValue extends ru.raltezo.vms.ui.mapviewer.MapValue{
	
	RoadWAExt roadWAExt;

	public MapValue(double lat, double lon, int i) {
		super(lat, lon, i);
	}

	public RoadWAExt getRoadWAExt() {
		return roadWAExt;
	}
	
	public void setRoadWAExt(RoadWAExt roadWAExt) {
		this.roadWAExt=roadWAExt;		
	}

	public void addDoubleClick(GeoPosition gp) {
		List<RouteElement> lists = roadWAExt.getLists();
			// The head is checked first, so the first click on a road always creates the type-5
			// element.
			if (lists.size() == 0 || (lists.size() > 0 && lists.get(0).getType() != 5)) {
				RouteElement e = new RouteElementExt();
				e.setLat(gp.getLatitude());
				e.setLon(gp.getLongitude());
				e.setNum(1);
				e.setType(5);
				e.setTime(0L);
				lists.add(0, e);
				// Renumbers the rest after the insert, for example three old elements become 2, 3
				// and 4 behind the new 1.
				for (int i = 1; i < lists.size(); i++) {
					lists.get(i).setNum(i+1);
				}
			} else { 
				if (lists.size() > 0 && lists.get(lists.size() - 1).getType() != 6) {
					RouteElement e = new RouteElementExt();
					e.setLat(gp.getLatitude());
					e.setLon(gp.getLongitude());
					// The number is taken before add, so the new tail gets size plus one, for
					// example 5 after four elements.
					e.setNum(lists.size()+1);
					e.setTime(0L);
					e.setType(6);
					lists.add(e);
				} else {
					RouteElement e = lists.get(lists.size() - 1);
					// When both ends exist, the old tail's coordinates are copied into the head
					// before the tail moves to the clicked point.
					lists.get(0).setLat(e.getLat());
					lists.get(0).setLon(e.getLon());
					e.setTime(0L);
					e.setLat(gp.getLatitude());
					e.setLon(gp.getLongitude());
				}
			}
	}

}
