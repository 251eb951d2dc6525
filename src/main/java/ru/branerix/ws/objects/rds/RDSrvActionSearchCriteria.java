/*
 * Search criteria for RDSrvAction records. It adds an array of device ids, which matches the
 * action's device reference.
 */
package ru.branerix.ws.objects.rds;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RDSrvActionSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 3428918637731613366L;

	private Long[] deviceIdList;

	public Long[] getDeviceIdList() {
		return deviceIdList;
	}
	public void setDeviceIdList(Long[] deviceIdList) {
		this.deviceIdList = deviceIdList;
	}
}
