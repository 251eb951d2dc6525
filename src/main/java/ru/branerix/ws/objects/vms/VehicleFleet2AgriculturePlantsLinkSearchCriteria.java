/*
 * Adds a vehicleFleetIdList array to CommonSearchCriteria; the setter keeps the caller's array, so
 * later element changes show through the getter.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class VehicleFleet2AgriculturePlantsLinkSearchCriteria extends CommonSearchCriteria {

	private Long[] vehicleFleetIdList;

	public Long[] getVehicleFleetIdList() {
		return vehicleFleetIdList;
	}

	public void setVehicleFleetIdList(Long[] vehicleFleetIdList) {
		this.vehicleFleetIdList = vehicleFleetIdList;
	}
}
