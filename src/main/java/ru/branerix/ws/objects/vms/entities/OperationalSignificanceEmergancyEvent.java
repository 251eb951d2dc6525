/*
 * JPA entity holding one event string, stored as given with no validation or normalisation,
 * alongside inherited LowlevelEntityWithChangerInfo state.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class OperationalSignificanceEmergancyEvent extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -133071290802962545L;

	private String event;

	public String getEvent() {
		return event;
	}
	public void setEvent(String event) {
		this.event = event;
	}
}
