/*
 * Persistent timetable entry for one day of week. It links a Route, a Subdivision and a Driver
 * through many-to-one references. It also holds integer work schedule and shift fields and two
 * Date values, one for going out on the route and one for returning from it. Nothing here checks
 * that the return comes after the output.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class TimetableOutput extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3364481304204956989L;

	/**
	 * A plain Integer, and this class does not fix which number stands for which day.
	 */
	private Integer dayOfWeek;
	private Route route;
	private Subdivision subdivision;
	/**
	 * Integer codes for the work schedule and the shift, held as plain columns rather than mapped
	 * relations.
	 */
	private Integer scheduleOfWork;
	private Integer workChange;
	private Date outputOnRoute;
	private Date returnWithRoute;
	private Driver driver;

	public Integer getDayOfWeek() {
		return dayOfWeek;
	}
	public void setDayOfWeek(Integer dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	@ManyToOne
	public Route getRoute() {
		return route;
	}
	public void setRoute(Route route) {
		this.route = route;
	}

	@ManyToOne
	public Subdivision getSubdivision() {
		return subdivision;
	}
	public void setSubdivision(Subdivision subdivision) {
		this.subdivision = subdivision;
	}

	public Integer getScheduleOfWork() {
		return scheduleOfWork;
	}
	public void setScheduleOfWork(Integer scheduleOfWork) {
		this.scheduleOfWork = scheduleOfWork;
	}

	public Integer getWorkChange() {
		return workChange;
	}
	public void setWorkChange(Integer workChange) {
		this.workChange = workChange;
	}

	public Date getOutputOnRoute() {
		return outputOnRoute;
	}
	public void setOutputOnRoute(Date outputOnRoute) {
		this.outputOnRoute = outputOnRoute;
	}

	public Date getReturnWithRoute() {
		return returnWithRoute;
	}
	public void setReturnWithRoute(Date returnWithRoute) {
		this.returnWithRoute = returnWithRoute;
	}

	@ManyToOne
	public Driver getDriver() {
		return driver;
	}
	public void setDriver(Driver driver) {
		this.driver = driver;
	}
}
