/*
 * A JPA entity binding an event template to a transport through a plain Long transportId. All
 * other columns come from the shared base.
 */
package ru.branerix.ws.objects.events.entities;

import javax.persistence.Entity;

@Entity
public class Event2Transport extends AbstractEvent2Device {

	private static final long serialVersionUID = 5578329064188222839L;

	private Long transportId;

	public Long getTransportId() {
		return transportId;
	}
	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}
}
