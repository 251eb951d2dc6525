/*
 * Serializable request parameters: an array of device ids plus one date. Both are kept as the
 * caller's objects and stay null until set.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class DeviceInfoParams implements Serializable {

	private static final long serialVersionUID = 2977495942998560541L;

	private Long[] deviceIdList;
	private Date date;

	public Long[] getDeviceIdList() {
		return deviceIdList;
	}

	public void setDeviceIdList(Long[] deviceIdList) {
		this.deviceIdList = deviceIdList;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
