/*
 * Search criteria for RDSrvOperation records. It adds a device type name string, the operation
 * being tied to a NavigationDeviceType.
 */
package ru.branerix.ws.objects.rds;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RDSrvOperationSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 1216865960258102633L;

	private String deviceTypeName;

	public String getDeviceTypeName() {
		return deviceTypeName;
	}
	public void setDeviceTypeName(String deviceTypeName) {
		this.deviceTypeName = deviceTypeName;
	}
}
