/*
 * Contract for views that place a vehicle on the map from an event, describe a vehicle as text,
 * and expose their map value.
 */
package ru.raltezo.vms.ui.tracks;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.vms.TransportUI;

public interface CanPositionTS {
	
	public void positionTS(EventUI eventUI);
	
	/**
	 * Формирует строковое представление ТС
	 */
	public String getTransportToString(TransportUI transport);
	
	public MapValueWithTrack getValue();

}
