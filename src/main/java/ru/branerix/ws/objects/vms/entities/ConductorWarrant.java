/*
 * JPA entity for a dated warrant that joins a Conductor with a RouteSchedule, a RunScheduleType
 * and a ShiftType. Each of these is a many-to-one reference to a shared row.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ConductorWarrant extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1898324362780770884L;

	/**
	 * warrantDate is a mutable java.util.Date that is stored and returned by reference. A caller
	 * that changes the object therefore changes this entity's value.
	 */
	private Date warrantDate;
	private RouteSchedule routeSchedule;
	/**
	 * The field is named rsType, and it maps to the RunScheduleType association through getRsType
	 * and setRsType.
	 */
	private RunScheduleType rsType;
	private ShiftType shiftType;
	private Conductor conductor;

	public Date getWarrantDate() {
		return warrantDate;
	}
	public void setWarrantDate(Date warrantDate) {
		this.warrantDate = warrantDate;
	}

	@ManyToOne
	public RouteSchedule getRouteSchedule() {
		return routeSchedule;
	}
	public void setRouteSchedule(RouteSchedule routeSchedule) {
		this.routeSchedule = routeSchedule;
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

	@ManyToOne
	public Conductor getConductor() {
		return conductor;
	}
	public void setConductor(Conductor conductor) {
		this.conductor = conductor;
	}
}
