/*
 * Persistent link placing one CheckPoint on one Route, with a CheckPointType and a TransportStop
 * as further @ManyToOne references. It stores min/max offset and fact bounds, the distance to the
 * next point, a direction, a pointIndex and one Integer switch per weekday, alongside the CHECKED
 * constant of 1. The fact and regularity arrays of OffsetInSec are @Transient, so they hold only
 * what callers put in them and are never persisted.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Route2CheckPointLink extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1698039250709789970L;
	/**
	 * Public Integer constant. CHECKED.equals(checkOnMonday) gives false for a null switch,
	 * whereas checkOnMonday == 1 unboxes and throws NullPointerException on null.
	 */
	public static final Integer CHECKED = 1;

	private CheckPoint point;
	/**
	 * Offset and fact bounds are independent Integer columns. Nothing keeps min at or below max,
	 * and any of them may be null.
	 */
	private Integer minOffsetInSec;
	private Integer maxOffsetInSec;
	private Integer minFactInSec;
	private Integer maxFactInSec;
	private Route route;
	/**
	 * Double wrapper that may be null; nothing here computes it from the neighbouring point.
	 */
	private Double distanceToNext;
	private Integer direction;
	private OffsetInSec[] fact;
	private OffsetInSec[] regularity;
	private CheckPointType type;
	private TransportStop stop;
	/**
	 * Integer position held as a plain column. This class does not check uniqueness or gaps within
	 * a route.
	 */
	private Integer pointIndex;
	/**
	 * The weekday switches start with Sunday here, while RouteSchedule lists Monday first. Columns
	 * are matched by property name, so declaration order does not matter to the mapping.
	 */
	private Integer checkOnSunday;
	private Integer checkOnMonday;
	private Integer checkOnTuesday;
	private Integer checkOnWednesday;
	private Integer checkOnThursday;
	private Integer checkOnFriday;
	private Integer checkOnSaturday;

	@ManyToOne
	public CheckPoint getPoint() {
		return point;
	}
	public void setPoint(CheckPoint point) {
		this.point = point;
	}

	public Integer getMinOffsetInSec() {
		return minOffsetInSec;
	}
	public void setMinOffsetInSec(Integer minOffsetInSec) {
		this.minOffsetInSec = minOffsetInSec;
	}

	public Integer getMaxOffsetInSec() {
		return maxOffsetInSec;
	}
	public void setMaxOffsetInSec(Integer maxOffsetInSec) {
		this.maxOffsetInSec = maxOffsetInSec;
	}

	public Integer getMinFactInSec() {
		return minFactInSec;
	}
	public void setMinFactInSec(Integer minFactInSec) {
		this.minFactInSec = minFactInSec;
	}

	public Integer getMaxFactInSec() {
		return maxFactInSec;
	}
	public void setMaxFactInSec(Integer maxFactInSec) {
		this.maxFactInSec = maxFactInSec;
	}

	@ManyToOne
	public Route getRoute() {
		return route;
	}
	public void setRoute(Route route) {
		this.route = route;
	}

	public Double getDistanceToNext() {
		return distanceToNext;
	}
	public void setDistanceToNext(Double distanceToNext) {
		this.distanceToNext = distanceToNext;
	}

	public Integer getDirection() {
		return direction;
	}
	public void setDirection(Integer direction) {
		this.direction = direction;
	}

	@Transient
	public OffsetInSec[] getFact() {
		return fact;
	}
	public void setFact(OffsetInSec[] fact) {
		this.fact = fact;
	}

	@Transient
	public OffsetInSec[] getRegularity() {
		return regularity;
	}
	public void setRegularity(OffsetInSec[] regularity) {
		this.regularity = regularity;
	}

	@ManyToOne
	public CheckPointType getType() {
		return type;
	}
	public void setType(CheckPointType type) {
		this.type = type;
	}

	@ManyToOne
	public TransportStop getStop() {
		return stop;
	}
	public void setStop(TransportStop stop) {
		this.stop = stop;
	}

	public Integer getPointIndex() {
		return pointIndex;
	}
	public void setPointIndex(Integer pointIndex) {
		this.pointIndex = pointIndex;
	}

	public Integer getCheckOnSunday() {
		return checkOnSunday;
	}
	public void setCheckOnSunday(Integer checkOnSunday) {
		this.checkOnSunday = checkOnSunday;
	}

	public Integer getCheckOnMonday() {
		return checkOnMonday;
	}
	public void setCheckOnMonday(Integer checkOnMonday) {
		this.checkOnMonday = checkOnMonday;
	}

	public Integer getCheckOnTuesday() {
		return checkOnTuesday;
	}
	public void setCheckOnTuesday(Integer checkOnTuesday) {
		this.checkOnTuesday = checkOnTuesday;
	}

	public Integer getCheckOnWednesday() {
		return checkOnWednesday;
	}
	public void setCheckOnWednesday(Integer checkOnWednesday) {
		this.checkOnWednesday = checkOnWednesday;
	}

	public Integer getCheckOnThursday() {
		return checkOnThursday;
	}
	public void setCheckOnThursday(Integer checkOnThursday) {
		this.checkOnThursday = checkOnThursday;
	}

	public Integer getCheckOnFriday() {
		return checkOnFriday;
	}
	public void setCheckOnFriday(Integer checkOnFriday) {
		this.checkOnFriday = checkOnFriday;
	}

	public Integer getCheckOnSaturday() {
		return checkOnSaturday;
	}
	public void setCheckOnSaturday(Integer checkOnSaturday) {
		this.checkOnSaturday = checkOnSaturday;
	}
}
