/*
 * Extends the common criteria with an array of driver ids, an activeOnDate point in time and a
 * free-text quickSearch.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class PermissionDanger4DriverSearchCriteria extends CommonSearchCriteria {

	/**
	 * Stored by reference; a null array leaves the driver filter unset, which is different from an
	 * empty array.
	 */
	private Long[] driverIdList;
	private Date activeOnDate;
	private String quickSearch;

	public Long[] getDriverIdList() {
		return driverIdList;
	}

	public void setDriverIdList(Long[] driverIdList) {
		this.driverIdList = driverIdList;
	}

	public Date getActiveOnDate() {
		return activeOnDate;
	}

	public void setActiveOnDate(Date activeOnDate) {
		this.activeOnDate = activeOnDate;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
