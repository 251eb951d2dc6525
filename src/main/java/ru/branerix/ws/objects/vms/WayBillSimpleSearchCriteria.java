/*
 * Waybill search filter that extends the abstract waybill criteria with driver and route id lists,
 * start and end time ranges, an active-on date and a doNotShowIsNull option. Each range bound is
 * separate and nullable, and nothing enforces From before Till.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

public class WayBillSimpleSearchCriteria extends AbstractWayBillSearchCriteria{
	private Long[] driverIdList;
	private Long[] routeIdList;
	/**
	 * Start time range of the waybill, built the same way as the end range below.
	 */
	private Date startAtFrom;
	private Date startAtTill;
	// дата/время окончания путевого листа в диапазоне: от
	private Date endAtFrom;
	// дата/время окончания путевого листа в диапазоне: до
	private Date endAtTill;

	private Date activeOnDate;
	/**
	 * Starts at 1 rather than null, so a fresh criteria object has this option switched on unless
	 * a caller sets 0 or null.
	 */
	private Integer doNotShowIsNull = 1;

	public Integer getDoNotShowIsNull() {
		return doNotShowIsNull;
	}
	public void setDoNotShowIsNull(Integer doNotShowIsNull) {
		this.doNotShowIsNull = doNotShowIsNull;
	}
	public Date getActiveOnDate() {
		return activeOnDate;
	}
	public void setActiveOnDate(Date activeOnDate) {
		this.activeOnDate = activeOnDate;
	}
	public Long[] getDriverIdList() {
		return driverIdList;
	}
	public void setDriverIdList(Long[] driverIdList) {
		this.driverIdList = driverIdList;
	}
	public Long[] getRouteIdList() {
		return routeIdList;
	}
	public void setRouteIdList(Long[] routeIdList) {
		this.routeIdList = routeIdList;
	}
	public Date getStartAtFrom() {
		return startAtFrom;
	}
	public void setStartAtFrom(Date startAtFrom) {
		this.startAtFrom = startAtFrom;
	}
	public Date getStartAtTill() {
		return startAtTill;
	}
	public void setStartAtTill(Date startAtTill) {
		this.startAtTill = startAtTill;
	}
	public Date getEndAtFrom() {
		return endAtFrom;
	}
	public void setEndAtFrom(Date endAtFrom) {
		this.endAtFrom = endAtFrom;
	}
	public Date getEndAtTill() {
		return endAtTill;
	}
	public void setEndAtTill(Date endAtTill) {
		this.endAtTill = endAtTill;
	}
}
