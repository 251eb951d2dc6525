/*
 * Narrows a common search by an array of device ids; a null array leaves that filter unset.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class NamedSensorsSearchCriteria extends CommonSearchCriteria {

	private Long[] deviceIdList;

	public Long[] getDeviceIdList() {
		return deviceIdList;
	}

	public void setDeviceIdList(Long[] deviceIdList) {
		this.deviceIdList = deviceIdList;
	}
}
