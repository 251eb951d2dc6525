/*
 * Extends the common criteria with an array of transport ids, an activeOnDate moment and a
 * free-text quickSearch string.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class PermissionDanger4TransportSearchCriteria extends CommonSearchCriteria {

	/**
	 * Held as the caller's own array; null means no transport filter, while an empty array is a
	 * distinct, non-null value.
	 */
	private Long[] transportIdList;
	private Date activeOnDate;
	private String quickSearch;

	public Long[] getTransportIdList() {
		return transportIdList;
	}

	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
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
