/*
 * Holds two optional filters, a quick-search text and an Integer parkType, on top of the shared
 * criteria inherited from CommonSearchCriteria; both stay null until set.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class VehicleFleetSearchCriteria extends CommonSearchCriteria {

	private String quickSearch;
	private Integer parkType;

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}

	public Integer getParkType() {
		return parkType;
	}

	public void setParkType(Integer parkType) {
		this.parkType = parkType;
	}
}
