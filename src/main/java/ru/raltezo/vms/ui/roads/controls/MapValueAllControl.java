/*
 * Map value that colors a road green when its served flag equals 1 and red for any other value.
 */
package ru.raltezo.vms.ui.roads.controls;

import java.awt.Color;

import ru.raltezo.vms.ui.roads.roadsonmap.MapValueAll;
import ru.branerix.ws.objects.vms.entities.RoadWA;

public class MapValueAllControl extends MapValueAll {

	public MapValueAllControl(double lat, double lon, int zoom) {
		super(lat, lon, zoom);
	}

	@Override
	public Color getColor(RoadWA r) {
		Color c = Color.RED;
		if(r.getServed() == 1) c = Color.GREEN;
		return c;
	}
	
	
	
}
