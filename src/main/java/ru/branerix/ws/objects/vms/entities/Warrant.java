/*
 * Persistent record that ties a driver and a transport to a route, route schedule, shift type,
 * schedule type and subdivision, all many-to-one references, together with several dates and
 * Integer codes. Two pairs of Date fields are kept, startAt with endAt and startAtRoute with
 * endAtRoute, plus the separate warrantDate. No method compares the dates or checks that an end
 * follows its start, so any ordering rule must be kept by whatever fills the record. WayBill
 * refers to this entity twice, as warrant1 and warrant2.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Warrant extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1402823361569139582L;

	/**
	 * java.util.Date is mutable and the setters store the reference they are given, so a caller
	 * that later changes the Date object it passed in changes this record too.
	 */
	private Date startAt;
	private Date endAt;
	private Driver driver;
	private Date warrantDate;
	private RouteSchedule routeSchedule;
	private ShiftType shiftType;
	private RunScheduleType rsType;
	/**
	 * A second start and end pair, kept apart from startAt and endAt; the two pairs are set
	 * independently and never derived from each other.
	 */
	private Date startAtRoute;
	private Date endAtRoute;
	private Transport transport;
	/**
	 * Integer code rather than a boolean, so null, 0 and any other value can all be stored.
	 */
	private Integer threeShift;
	private Subdivision subdivision;
	private Route route;
	private Integer scheduleOfWork;
	private Integer workChange;
	private Integer original;

	public Date getStartAt() {
		return startAt;
	}
	public void setStartAt(Date startAt) {
		this.startAt = startAt;
	}

	public Date getEndAt() {
		return endAt;
	}
	public void setEndAt(Date endAt) {
		this.endAt = endAt;
	}

	@ManyToOne
	public Driver getDriver() {
		return driver;
	}
	public void setDriver(Driver driver) {
		this.driver = driver;
	}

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
	public ShiftType getShiftType() {
		return shiftType;
	}
	public void setShiftType(ShiftType shiftType) {
		this.shiftType = shiftType;
	}

	@ManyToOne
	public RunScheduleType getRsType() {
		return rsType;
	}
	public void setRsType(RunScheduleType rsType) {
		this.rsType = rsType;
	}

	public Date getStartAtRoute() {
		return startAtRoute;
	}
	public void setStartAtRoute(Date startAtRoute) {
		this.startAtRoute = startAtRoute;
	}

	public Date getEndAtRoute() {
		return endAtRoute;
	}
	public void setEndAtRoute(Date endAtRoute) {
		this.endAtRoute = endAtRoute;
	}

	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}

	public Integer getThreeShift() {
		return threeShift;
	}
	public void setThreeShift(Integer threeShift) {
		this.threeShift = threeShift;
	}

	@ManyToOne
	public Subdivision getSubdivision() {
		return subdivision;
	}
	public void setSubdivision(Subdivision subdivision) {
		this.subdivision = subdivision;
	}

	@ManyToOne
	public Route getRoute() {
		return route;
	}
	public void setRoute(Route route) {
		this.route = route;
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

	public Integer getOriginal() {
		return original;
	}
	public void setOriginal(Integer original) {
		this.original = original;
	}
}
