/*
 * Adds three Long id arrays to CommonSearchCriteria; each getter returns exactly the array last
 * set, or null, with no copying or validation.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RouteScheduleRunSearchCriteria extends CommonSearchCriteria {

	private Long[] routeScheduleIdList;
	private Long[] runScheduleTypeIdList;
	private Long[] shiftTypeIdList;

	public Long[] getRouteScheduleIdList() {
		return routeScheduleIdList;
	}

	public void setRouteScheduleIdList(Long[] routeScheduleIdList) {
		this.routeScheduleIdList = routeScheduleIdList;
	}

	public Long[] getRunScheduleTypeIdList() {
		return runScheduleTypeIdList;
	}

	/**
	 * runScheduleTypeIdList and shiftTypeIdList match same-named fields in
	 * RouteRunRealTimeSearchCriteria, but the two classes share no code.
	 */
	public void setRunScheduleTypeIdList(Long[] runScheduleTypeIdList) {
		this.runScheduleTypeIdList = runScheduleTypeIdList;
	}

	public Long[] getShiftTypeIdList() {
		return shiftTypeIdList;
	}

	public void setShiftTypeIdList(Long[] shiftTypeIdList) {
		this.shiftTypeIdList = shiftTypeIdList;
	}
}
