package ru.branerix.ws.objects.vms.entities;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class OperationalSignificanceParams extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1922703585116971767L;

	private List<OperationalSignificanceEmergancyEvent> events;
	private String[] emergancyEvents;
	private String identifierOperationalSignificanceParams;

	@Transient
	public List<OperationalSignificanceEmergancyEvent> getEvents() {
		return events;
	}
	public void setEvents(List<OperationalSignificanceEmergancyEvent> events) {
		this.events = events;
	}

	@Transient
	public String[] getEmergancyEvents() {
		return emergancyEvents;
	}
	public void setEmergancyEvents(String[] emergancyEvents) {
		this.emergancyEvents = emergancyEvents;
	}

	public String getIdentifierOperationalSignificanceParams() {
		return identifierOperationalSignificanceParams;
	}
	public void setIdentifierOperationalSignificanceParams(String identifierOperationalSignificanceParams) {
		this.identifierOperationalSignificanceParams = identifierOperationalSignificanceParams;
	}
}
