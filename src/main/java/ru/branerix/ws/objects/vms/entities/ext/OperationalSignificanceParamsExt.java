/*
 * Extends OperationalSignificanceParams with editor lists of emergency events, capabilities-kinds
 * values and device-parameter values, and builds a display string from the inherited emergency
 * event strings. The two value lists start as empty ArrayLists, while events starts null until
 * set. devider is public, static and not final, so changing it changes the separator for every
 * instance.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.ws.objects.vms.entities.CapabilitiesKindsValues;
import ru.branerix.ws.objects.vms.entities.DeviceParameterValue;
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
	 * The capabilities-kinds values and device-parameter values added on the form, each tied to
	 * the parameters by its operationalSignificanceParamsId.
	 */
	private List<CapabilitiesKindsValues> capabilitiesKindsValues = new ArrayList<CapabilitiesKindsValues>();
	private List<DeviceParameterValue> deviceParameterValues = new ArrayList<DeviceParameterValue>();

	public List<CapabilitiesKindsValues> getCapabilitiesKindsValues() {
		return capabilitiesKindsValues;
	}
	public void setCapabilitiesKindsValues(List<CapabilitiesKindsValues> capabilitiesKindsValues) {
		this.capabilitiesKindsValues = capabilitiesKindsValues;
	}
	public List<DeviceParameterValue> getDeviceParameterValues() {
		return deviceParameterValues;
	}
	public void setDeviceParameterValues(List<DeviceParameterValue> deviceParameterValues) {
		this.deviceParameterValues = deviceParameterValues;
	}

	/**
	 * The emergency events joined by the devider, e.g. "fire, flood"; empty when there are none.
	 */
	public String getIdentifierOperationalSignificanceParams() {
		String sDesc = "";
		// Null entries are skipped and the separator goes only between kept items: for null, a, b
		// the loop yields a, b. An empty-string entry leaves sDesc empty, so the next item follows
		// with no leading separator.
		if (getEmergancyEvents() != null)
			for (String e : getEmergancyEvents())
				if (e != null) sDesc = sDesc.isEmpty() ? e : sDesc.concat(devider).concat(e);
		return sDesc;
	}
}
