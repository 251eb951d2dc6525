/*
 * Power line support item that carries its own SetPlaceOnMap action, exposed through a getter and
 * setter; when run, that action reads this item's latitude and longitude.
 */
package ru.branerix.ws.objects.energy.entities.ext;

import ru.raltezo.vms.ui.weather.placeonmap.SetPlaceOnMap;
import ru.branerix.ws.objects.energy.entities.PowerLineItems;

public class PowerLineItemsExt extends PowerLineItems {

	private static final long serialVersionUID = -1451463704728231231L;
	
	SetPlaceOnMap setPlaceOnMap = new SetPlaceOnMap();

	public SetPlaceOnMap getSetPlaceOnMap() {
		return setPlaceOnMap;
	}

	public void setSetPlaceOnMap(SetPlaceOnMap setPlaceOnMap) {
		this.setPlaceOnMap = setPlaceOnMap;
	}
	
	

}
