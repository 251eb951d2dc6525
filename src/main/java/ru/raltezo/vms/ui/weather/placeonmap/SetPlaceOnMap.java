/*
 * Viewer action that opens a PlaceOnMap page preset from the object being edited. It reads
 * coordinates from a weather station, a power line item or a planned rerouting request; a request
 * also supplies a target address, an add flag and a search radius.
 */
package ru.raltezo.vms.ui.weather.placeonmap;

import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.request.Request4PlannedReroutingList;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.energy.entities.PowerLineItems;
import ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting;
import ru.branerix.ws.objects.vms.entities.WeatherStation;

public class SetPlaceOnMap extends BeanViewerAction<ViewerContext> {

	@Override
	public String getName() {
		return "Установить место на карте";
	}
	
	@Override
	public void actionPerformed(Object message) {
		    // Flushes the panel's edits into the object first, so the coordinates read below are
		    // current.
		    getContext().getParentContext().getPanel().updateMainObject();
		    Double lat=null;
			Double lon=null;
			Object s=getContext().getParentContext().getObject();
			Integer add=0;
			String address="";
			if (s instanceof WeatherStation) {
				 lat=((WeatherStation) s).getLat();
				 lon=((WeatherStation) s).getLon();
			}
			if (s instanceof PowerLineItems) {
				 lat=((PowerLineItems) s).getLat();
				 lon=((PowerLineItems) s).getLon();
			}
			Integer radius = null;
			if (s instanceof Request4PlannedRerouting) {
				lat=((Request4PlannedRerouting) s).getLatTarget();
				lon=((Request4PlannedRerouting) s).getLonTarget();
				address =((Request4PlannedRerouting) s).getGoalTripAdress();
				 add=1;
				 // The radius comes from the object three context levels up, which must be a
				 // Request4PlannedReroutingList or the cast fails.
				 Request4PlannedReroutingList list=(Request4PlannedReroutingList) (getContext().getParentContext().getParentContext().getParentContext().getObject());
				 radius = list.getRadius();
			}
			PlaceOnMap m=new PlaceOnMap(add,address,getContext().getKeyPage());
			m.value.setRadius(radius);
			// The position stays unset unless both coordinates are known, while the radius is set
			// even when it is null.
			if (lat != null && lon != null) {
				m.value.setLatlon(new GeoPosition(lat, lon));
			}
		   getContext().getPresentator().getViewer().getFactory().newPage(PlaceOnMap.class, PlaceOnMap.class, m, getContext(), "", this);
	}
}
