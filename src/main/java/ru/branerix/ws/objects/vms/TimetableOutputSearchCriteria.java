/*
 * Extends CommonSearchCriteria with three Integers (dayOfWeek, scheduleOfWork, workChange) and two
 * id arrays for routes and subdivisions. All of them are independent, default to null and pass
 * through the accessors unchanged.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class TimetableOutputSearchCriteria extends CommonSearchCriteria {

	private Integer dayOfWeek;
	private Long[] routeIdList;
	private Long[] subdivisionIdList;
	private Integer scheduleOfWork;
	private Integer workChange;

	public Integer getDayOfWeek() {
		return dayOfWeek;
	}

	/**
	 * No range is enforced: dayOfWeek accepts any Integer, for example 0, 7 or -1, as well as
	 * null.
	 */
	public void setDayOfWeek(Integer dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public Long[] getRouteIdList() {
		return routeIdList;
	}

	public void setRouteIdList(Long[] routeIdList) {
		this.routeIdList = routeIdList;
	}

	public Long[] getSubdivisionIdList() {
		return subdivisionIdList;
	}

	public void setSubdivisionIdList(Long[] subdivisionIdList) {
		this.subdivisionIdList = subdivisionIdList;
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
}
