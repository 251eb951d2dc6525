/*
 * Search criteria carrying an array of device ids for filtering event-to-device links, on top of
 * CommonSearchCriteria.
 */
package ru.branerix.ws.objects.events;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Event2DeviceSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -5846845586709499821L;

	private Long[] deviceIdList;

	public Long[] getDeviceIdList() {
		return deviceIdList;
	}
	public void setDeviceIdList(Long[] deviceIdList) {
		this.deviceIdList = deviceIdList;
	}
}
