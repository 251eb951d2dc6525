package ru.branerix.ws.objects.vms.entities.ext;

import java.util.List;

import ru.branerix.ws.objects.vms.entities.OperationalSignificanceEmergancyEvent;
import ru.branerix.ws.objects.vms.entities.OperationalSignificanceParams;

public class OperationalSignificanceParamsExt extends OperationalSignificanceParams {
	private static final long serialVersionUID = -5174326470922581032L;
	public static String devider = ", ";

	/**
	 * The emergency events wrapped one per row for the editor; written back to emergancyEvents on
	 * save.
	 */
	private List<OperationalSignificanceEmergancyEvent> events;

	public List<OperationalSignificanceEmergancyEvent> getEvents() {
		return events;
	}
	public void setEvents(List<OperationalSignificanceEmergancyEvent> events) {
		this.events = events;
	}

	/**
	 * The emergency events joined by the devider, e.g. "fire, flood"; empty when there are none.
	 */
	public String getIdentifierOperationalSignificanceParams() {
		String sDesc = "";
		if (getEmergancyEvents() != null)
			for (String e : getEmergancyEvents())
				if (e != null) sDesc = sDesc.isEmpty() ? e : sDesc.concat(devider).concat(e);
		return sDesc;
	}
}
