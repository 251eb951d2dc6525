/*
 * Adds an activeOnDate filter and a quickSearch string to the common criteria; both are optional
 * and stay null unless a caller sets them.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RestrictionSearchCriteria extends CommonSearchCriteria {

	private Date activeOnDate;
	private String quickSearch;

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
