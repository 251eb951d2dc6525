/*
 * A map position (latitude, longitude, zoom) that also carries the power line the viewer and
 * painter draw; the line starts as null.
 */
package ru.raltezo.vms.ui.powerline.geompl;

import ru.branerix.ws.objects.energy.entities.ext.PowerLineExt;

public class MapValue extends ru.raltezo.vms.ui.mapviewer.MapValue {
    PowerLineExt powerLineExt;
	public MapValue(double lat, double lon, int zoom) {
		super(lat, lon, zoom);
	}
	
	public PowerLineExt getPowerLineExt() {
		return powerLineExt;
	}

	public void setPowerLineExt(PowerLineExt powerLineExt) {
		this.powerLineExt = powerLineExt;
	}
}
