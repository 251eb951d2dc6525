/*
 * Persistent run within a RouteSchedule, with runAt and returnAt times, a first and a last
 * TransportStop, a RunScheduleType, a ShiftType, idle times, an Integer runType and per-weekday
 * runOn* settings. It refers to two Route rows, route and ownedRoute, besides the Route reachable
 * through schedule. All references are @ManyToOne, which JPA fetches eagerly by default. Loading a
 * run therefore also loads its schedule, that schedule's route and stops, and its own routes and
 * stops.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class RouteScheduleRun extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 277774876822763988L;

	private RouteSchedule schedule;
	private RunScheduleType rsType;
	private Date runAt;
	private Date returnAt;
	/**
	 * ownedRoute and route are separate join columns, and nothing here requires either to equal
	 * schedule.getRoute().
	 */
	private Route ownedRoute;
	private TransportStop firstStop;
	/**
	 * runType is a bare Integer code, unlike rsType, which references a RunScheduleType row.
	 */
	private Integer runType;
	private TransportStop lastStop;
	private Route route;
	private ShiftType shiftType;
	/**
	 * The idle times are Integer columns and may be null. Nothing here adds them to runAt or
	 * returnAt.
	 */
	private Integer idleTimeInMin;
	private Integer idleRunTimeInMin;
	/**
	 * These have the same names as RouteSchedule.runOn*, whose INHERIT and RUN constants are
	 * declared in RouteSchedule. Nothing in this class falls back to the schedule's value when one
	 * of these is INHERIT.
	 */
	private Integer runOnMonday;
	private Integer runOnTuesday;
	private Integer runOnWednesday;
	private Integer runOnThursday;
	private Integer runOnFriday;
	private Integer runOnSaturday;
	private Integer runOnSunday;

	@ManyToOne
	public RouteSchedule getSchedule() {
		return schedule;
	}
	public void setSchedule(RouteSchedule schedule) {
		this.schedule = schedule;
	}

	@ManyToOne
	public RunScheduleType getRsType() {
		return rsType;
	}
	public void setRsType(RunScheduleType rsType) {
		this.rsType = rsType;
	}

	public Date getRunAt() {
		return runAt;
	}
	public void setRunAt(Date runAt) {
		this.runAt = runAt;
	}

	public Date getReturnAt() {
		return returnAt;
	}
	public void setReturnAt(Date returnAt) {
		this.returnAt = returnAt;
	}

	@ManyToOne
	public Route getOwnedRoute() {
		return ownedRoute;
	}
	public void setOwnedRoute(Route ownedRoute) {
		this.ownedRoute = ownedRoute;
	}

	@ManyToOne
	public TransportStop getFirstStop() {
		return firstStop;
	}
	public void setFirstStop(TransportStop firstStop) {
		this.firstStop = firstStop;
	}

	public Integer getRunType() {
		return runType;
	}
	public void setRunType(Integer runType) {
		this.runType = runType;
	}

	@ManyToOne
	public TransportStop getLastStop() {
		return lastStop;
	}
	public void setLastStop(TransportStop lastStop) {
		this.lastStop = lastStop;
	}

	@ManyToOne
	public Route getRoute() {
		return route;
	}
	public void setRoute(Route route) {
		this.route = route;
	}

	@ManyToOne
	public ShiftType getShiftType() {
		return shiftType;
	}
	public void setShiftType(ShiftType shiftType) {
		this.shiftType = shiftType;
	}

	public Integer getIdleTimeInMin() {
		return idleTimeInMin;
	}
	public void setIdleTimeInMin(Integer idleTimeInMin) {
		this.idleTimeInMin = idleTimeInMin;
	}

	public Integer getIdleRunTimeInMin() {
		return idleRunTimeInMin;
	}
	public void setIdleRunTimeInMin(Integer idleRunTimeInMin) {
		this.idleRunTimeInMin = idleRunTimeInMin;
	}

	public Integer getRunOnMonday() {
		return runOnMonday;
	}
	public void setRunOnMonday(Integer runOnMonday) {
		this.runOnMonday = runOnMonday;
	}

	public Integer getRunOnTuesday() {
		return runOnTuesday;
	}
	public void setRunOnTuesday(Integer runOnTuesday) {
		this.runOnTuesday = runOnTuesday;
	}

	public Integer getRunOnWednesday() {
		return runOnWednesday;
	}
	public void setRunOnWednesday(Integer runOnWednesday) {
		this.runOnWednesday = runOnWednesday;
	}

	public Integer getRunOnThursday() {
		return runOnThursday;
	}
	public void setRunOnThursday(Integer runOnThursday) {
		this.runOnThursday = runOnThursday;
	}

	public Integer getRunOnFriday() {
		return runOnFriday;
	}
	public void setRunOnFriday(Integer runOnFriday) {
		this.runOnFriday = runOnFriday;
	}

	public Integer getRunOnSaturday() {
		return runOnSaturday;
	}
	public void setRunOnSaturday(Integer runOnSaturday) {
		this.runOnSaturday = runOnSaturday;
	}

	public Integer getRunOnSunday() {
		return runOnSunday;
	}
	public void setRunOnSunday(Integer runOnSunday) {
		this.runOnSunday = runOnSunday;
	}

	@Transient
	public String getIdentifierRouteScheduleRun() {
		return getId() == null ? "" : getId().toString();
	}
}
