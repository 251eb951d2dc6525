/*
 * Carries optional filters for a fuel-rate search on top of the common criteria; every field
 * starts null, and nothing here checks or combines them.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class FuelRatesByTemperatureSearchCriteria extends CommonSearchCriteria {

	private String quickSearch;
	/**
	 * Kept as a nullable Integer rather than a boolean, so null, 0 and any other value all pass
	 * through unchanged.
	 */
	private Integer checkByTemperature;
	private Date activeOnDate;

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}

	public Integer getCheckByTemperature() {
		return checkByTemperature;
	}

	public void setCheckByTemperature(Integer checkByTemperature) {
		this.checkByTemperature = checkByTemperature;
	}

	public Date getActiveOnDate() {
		return activeOnDate;
	}

	public void setActiveOnDate(Date activeOnDate) {
		this.activeOnDate = activeOnDate;
	}
}
