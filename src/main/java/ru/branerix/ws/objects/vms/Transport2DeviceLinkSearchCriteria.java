/*
 * Extends CommonSearchCriteria with device and transport id arrays plus two Dates, activeOnDate
 * and startsBefore. Values are stored exactly as given; none is copied, validated or derived from
 * another.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Transport2DeviceLinkSearchCriteria extends CommonSearchCriteria {

	private Long[] deviceIdList;
	private Long[] transportIdList;
	private Date activeOnDate;
	private Date startsBefore;

	public Long[] getDeviceIdList() {
		return deviceIdList;
	}

	/**
	 * Example: passing new Long[0] stores an empty array, which getDeviceIdList returns as is,
	 * distinct from null.
	 */
	public void setDeviceIdList(Long[] deviceIdList) {
		this.deviceIdList = deviceIdList;
	}

	public Long[] getTransportIdList() {
		return transportIdList;
	}

	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}

	public Date getActiveOnDate() {
		return activeOnDate;
	}

	public void setActiveOnDate(Date activeOnDate) {
		this.activeOnDate = activeOnDate;
	}

	public Date getStartsBefore() {
		return startsBefore;
	}

	public void setStartsBefore(Date startsBefore) {
		this.startsBefore = startsBefore;
	}
}
