/*
 * Adds three Dates (startsBefore, endsAfter, activeOnDate) and a quickSearch string to
 * CommonSearchCriteria. Nothing checks that the dates agree with each other, for example that
 * startsBefore comes before endsAfter.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class TrafficRouteSearchCriteria extends CommonSearchCriteria {

	private Date startsBefore;
	private Date endsAfter;
	private Date activeOnDate;
	private String quickSearch;

	public Date getStartsBefore() {
		return startsBefore;
	}

	public void setStartsBefore(Date startsBefore) {
		this.startsBefore = startsBefore;
	}

	public Date getEndsAfter() {
		return endsAfter;
	}

	public void setEndsAfter(Date endsAfter) {
		this.endsAfter = endsAfter;
	}

	public Date getActiveOnDate() {
		return activeOnDate;
	}

	/**
	 * Each Date setter keeps the passed object, so mutating it later changes the stored criterion.
	 */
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
