/*
 * Groups one Transport with an array of PerformedRoadWorkItem rows so they serialize as a unit.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

import ru.branerix.ws.objects.vms.entities.Transport;

public class PerformedRoadWork implements Serializable {

	private static final long serialVersionUID = -2796520256972925856L;

	private Transport transport;
	/**
	 * The array is stored and returned as the same reference, so a caller that changes its
	 * elements changes this object.
	 */
	private PerformedRoadWorkItem[] items;

	public Transport getTransport() {
		return transport;
	}

	public void setTransport(Transport transport) {
		this.transport = transport;
	}

	public PerformedRoadWorkItem[] getItems() {
		return items;
	}

	public void setItems(PerformedRoadWorkItem[] items) {
		this.items = items;
	}
}
