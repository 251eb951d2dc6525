/*
 * Attaches a SetPlaceOnMap object to a weather station entity. Each instance starts with its own
 * new one, which the setter can replace, null included.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.raltezo.vms.ui.weather.placeonmap.SetPlaceOnMap;
import ru.branerix.ws.objects.vms.entities.WeatherStation;

public class WeatherStationExt extends WeatherStation {

	private static final long serialVersionUID = -1451463704728231231L;

	SetPlaceOnMap setPlaceOnMap = new SetPlaceOnMap();

	public SetPlaceOnMap getSetPlaceOnMap() {
		return setPlaceOnMap;
	}

	public void setSetPlaceOnMap(SetPlaceOnMap setPlaceOnMap) {
		this.setPlaceOnMap = setPlaceOnMap;
	}

}
