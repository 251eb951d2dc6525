/*
 * Search criteria that extend CommonSearchCriteria with four Long id arrays and one Date, toDate.
 * The fields are independent and unchecked; an unset field stays null, and its getter returns that
 * null unchanged.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RouteRunRealTimeSearchCriteria extends CommonSearchCriteria {

	private Long[] routeIdList;
	private Long[] waybillIdList;
	private Long[] runScheduleTypeIdList;
	private Long[] shiftTypeIdList;
	private Date toDate;

	public Long[] getRouteIdList() {
		return routeIdList;
	}

	/**
	 * Example: after setRouteIdList(ids) with ids = {7L, 9L}, assigning ids[0] = 3L makes
	 * getRouteIdList() return {3L, 9L}, because the array is not copied.
	 */
	public void setRouteIdList(Long[] routeIdList) {
		this.routeIdList = routeIdList;
	}

	public Long[] getWaybillIdList() {
		return waybillIdList;
	}

	public void setWaybillIdList(Long[] waybillIdList) {
		this.waybillIdList = waybillIdList;
	}

	public Long[] getRunScheduleTypeIdList() {
		return runScheduleTypeIdList;
	}

	public void setRunScheduleTypeIdList(Long[] runScheduleTypeIdList) {
		this.runScheduleTypeIdList = runScheduleTypeIdList;
	}

	public Long[] getShiftTypeIdList() {
		return shiftTypeIdList;
	}

	public void setShiftTypeIdList(Long[] shiftTypeIdList) {
		this.shiftTypeIdList = shiftTypeIdList;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
}
