/*
 * JPA entity carrying a non-persisted emergancyEvents string array.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class OperationalSignificanceParams extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1922703585116971767L;

	private String[] emergancyEvents;

	@Transient
	public String[] getEmergancyEvents() {
		return emergancyEvents;
	}
	public void setEmergancyEvents(String[] emergancyEvents) {
		this.emergancyEvents = emergancyEvents;
	}
}
