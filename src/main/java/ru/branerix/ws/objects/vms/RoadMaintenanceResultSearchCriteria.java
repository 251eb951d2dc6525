/*
 * Adds a maintanenceIdList array and a quickSearch string to the common criteria; the array is
 * held by reference, and either field may be null.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RoadMaintenanceResultSearchCriteria extends CommonSearchCriteria {

	private Long[] maintanenceIdList;
	private String quickSearch;

	public Long[] getMaintanenceIdList() {
		return maintanenceIdList;
	}

	public void setMaintanenceIdList(Long[] maintanenceIdList) {
		this.maintanenceIdList = maintanenceIdList;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
