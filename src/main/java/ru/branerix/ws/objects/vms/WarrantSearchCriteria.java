/*
 * Filters for a warrant search: a date range given by warrantDateFrom and warrantDateTill, plus
 * six Long ID arrays for routes, rsTypeIdList, shift types, transports, route schedules and
 * subdivisions. It extends AbstractPrimaryGroupSearchCriteria rather than CommonSearchCriteria, so
 * it inherits whatever that base declares.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

public class WarrantSearchCriteria extends AbstractPrimaryGroupSearchCriteria {

	/**
	 * Both bounds are independent nullable Dates, either may be left unset, and nothing here
	 * checks that From is not after Till.
	 */
	private Date warrantDateFrom;
	private Date warrantDateTill;
	/**
	 * Each array is stored and returned as the same instance, so callers share it, and null and an
	 * empty array remain distinct values.
	 */
	private Long[] routeIdList;
	private Long[] rsTypeIdList;
	private Long[] shiftTypeIdList;
	private Long[] transportIdList;
	private Long[] routeScheduleIdList;
	private Long[] subdivisionIdList;

	public Date getWarrantDateFrom() {
		return warrantDateFrom;
	}

	public void setWarrantDateFrom(Date warrantDateFrom) {
		this.warrantDateFrom = warrantDateFrom;
	}

	public Date getWarrantDateTill() {
		return warrantDateTill;
	}

	public void setWarrantDateTill(Date warrantDateTill) {
		this.warrantDateTill = warrantDateTill;
	}

	public Long[] getRouteIdList() {
		return routeIdList;
	}

	public void setRouteIdList(Long[] routeIdList) {
		this.routeIdList = routeIdList;
	}

	public Long[] getRsTypeIdList() {
		return rsTypeIdList;
	}

	public void setRsTypeIdList(Long[] rsTypeIdList) {
		this.rsTypeIdList = rsTypeIdList;
	}

	public Long[] getShiftTypeIdList() {
		return shiftTypeIdList;
	}

	public void setShiftTypeIdList(Long[] shiftTypeIdList) {
		this.shiftTypeIdList = shiftTypeIdList;
	}

	public Long[] getTransportIdList() {
		return transportIdList;
	}

	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}

	public Long[] getRouteScheduleIdList() {
		return routeScheduleIdList;
	}

	public void setRouteScheduleIdList(Long[] routeScheduleIdList) {
		this.routeScheduleIdList = routeScheduleIdList;
	}

	public Long[] getSubdivisionIdList() {
		return subdivisionIdList;
	}

	public void setSubdivisionIdList(Long[] subdivisionIdList) {
		this.subdivisionIdList = subdivisionIdList;
	}
}
