/*
 * A map value that adds a list of route UI entries to the base position and zoom; MapViewerRoutes
 * reads this list in setValue to build the routes it paints.
 */
package ru.raltezo.vms.ui.route;

import java.util.List;

import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.branerix.ws.objects.vms.ext.RouteUIExt;

public class MapValueRoutes extends MapValue {
	List<RouteUIExt> list;

    public MapValueRoutes(double latitude, double longitude, int zoom) {
        super(latitude, longitude, zoom);
    }

	public List<RouteUIExt> getList() {
		return list;
	}

	public void setList(List<RouteUIExt> list) {
		this.list = list;
	}

	
}
