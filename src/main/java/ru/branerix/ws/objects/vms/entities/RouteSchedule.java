/*
 * Persistent schedule of one Route between beginDate and endDate, with a first and a last
 * TransportStop and one Integer setting per weekday. RouteScheduleRun rows point back to it
 * through their schedule reference and carry their own runOn* settings with the same names.
 * getIdentifierRouteSchedule gives the id as text.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class RouteSchedule extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -2488623171993919479L;
	/** Values of the runOn* fields: the day takes the schedule's own setting, or the run is made. */
	public static final Integer INHERIT = -1;
	/**
	 * Integer constants. RUN.equals(runOnMonday) and INHERIT.equals(runOnMonday) are null-safe,
	 * while == between two Integer objects compares references.
	 */
	public static final Integer RUN = 1;

	private Route route;
	private Integer runOnMonday;
	private Integer runOnTuesday;
	private Integer runOnWednesday;
	private Integer runOnThursday;
	private Integer runOnFriday;
	private Integer runOnSaturday;
	private Integer runOnSunday;
	private TransportStop firstStop;
	private TransportStop lastStop;
	/**
	 * Nothing here keeps beginDate before endDate, and either may be null.
	 */
	private Date beginDate;
	private Date endDate;
	private String description;

	@ManyToOne
	public Route getRoute() {
		return route;
	}
	public void setRoute(Route route) {
		this.route = route;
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

	@ManyToOne
	public TransportStop getFirstStop() {
		return firstStop;
	}
	public void setFirstStop(TransportStop firstStop) {
		this.firstStop = firstStop;
	}

	@ManyToOne
	public TransportStop getLastStop() {
		return lastStop;
	}
	public void setLastStop(TransportStop lastStop) {
		this.lastStop = lastStop;
	}

	public Date getBeginDate() {
		return beginDate;
	}
	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	@Transient
	public String getIdentifierRouteSchedule() {
		return getId() == null ? "" : getId().toString();
	}
}
