/*
 * Persistent day of a schedule template with a numPP value, a Route, a RunScheduleType and a
 * ShiftType. The template is referred to by a bare Long scheduleTemplateId. equals, hashCode and
 * toString are all built on the id.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ScheduleDayTemplate extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3109675693105575353L;

	private Integer numPP;
	private Route route;
	private RunScheduleType rsType;
	private ShiftType shiftType;
	private Long scheduleTemplateId;

	public Integer getNumPP() {
		return numPP;
	}
	public void setNumPP(Integer numPP) {
		this.numPP = numPP;
	}

	@ManyToOne
	public Route getRoute() {
		return route;
	}
	public void setRoute(Route route) {
		this.route = route;
	}

	@ManyToOne
	public RunScheduleType getRsType() {
		return rsType;
	}
	public void setRsType(RunScheduleType rsType) {
		this.rsType = rsType;
	}

	@ManyToOne
	public ShiftType getShiftType() {
		return shiftType;
	}
	public void setShiftType(ShiftType shiftType) {
		this.shiftType = shiftType;
	}

	public Long getScheduleTemplateId() {
		return scheduleTemplateId;
	}
	public void setScheduleTemplateId(Long scheduleTemplateId) {
		this.scheduleTemplateId = scheduleTemplateId;
	}

	@Transient
	public String getIdentifierScheduleDayTemplate() {
		return getId() == null ? "" : getId().toString();
	}

	/** One day of a template is one id (read by different calls, they are equal). */
	@Override
	public boolean equals(Object obj) {
		// Two instances with null ids are equal only when they are the same object. A subclass
		// instance with the same id also counts as equal.
		return this == obj || obj instanceof ScheduleDayTemplate && getId() != null && getId().equals(((ScheduleDayTemplate) obj).getId());
	}

	/**
	 * Consistent with equals: equal ids give equal hashes. A null id falls back to the identity
	 * hash, which changes to the id's hash once an id is set.
	 */
	@Override
	public int hashCode() {
		return getId() == null ? System.identityHashCode(this) : getId().hashCode();
	}

	/**
	 * Prints the id text, so an unsaved template prints as an empty string.
	 */
	@Override
	public String toString() {
		return getIdentifierScheduleDayTemplate();
	}
}
