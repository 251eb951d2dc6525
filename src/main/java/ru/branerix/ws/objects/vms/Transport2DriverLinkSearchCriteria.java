/*
 * Adds a Date activeOnDate, driver and transport id arrays, and an Integer isPrimaryOnly to
 * CommonSearchCriteria, all through plain accessors with null defaults.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Transport2DriverLinkSearchCriteria extends CommonSearchCriteria {

	private Date activeOnDate;
	private Long[] driverIdList;
	private Long[] transportIdList;
	private Integer isPrimaryOnly;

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

	public Long[] getTransportIdList() {
		return transportIdList;
	}

	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}

	public Integer getIsPrimaryOnly() {
		return isPrimaryOnly;
	}

	/**
	 * isPrimaryOnly is an Integer, not a Boolean, so any number is accepted; nothing here
	 * restricts its values.
	 */
	public void setIsPrimaryOnly(Integer isPrimaryOnly) {
		this.isPrimaryOnly = isPrimaryOnly;
	}
}
