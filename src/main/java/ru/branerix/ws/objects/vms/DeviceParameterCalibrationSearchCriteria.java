/*
 * Common criteria narrowed by an array of transport ids and a single activeOnDate. Both are stored
 * by reference, and either may be null.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class DeviceParameterCalibrationSearchCriteria extends CommonSearchCriteria {

	private Long[] transportIdList;
	private Date activeOnDate;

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
}
