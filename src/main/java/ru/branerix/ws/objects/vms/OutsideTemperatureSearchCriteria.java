/*
 * Adds a dateFrom and dateTill window and a quickSearch string to the common criteria for a
 * temperature search.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class OutsideTemperatureSearchCriteria extends CommonSearchCriteria {

	/**
	 * The two bounds are independent fields; either may be null, and their order is never checked.
	 */
	private Date dateFrom;
	private Date dateTill;
	private String quickSearch;

	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	public Date getDateTill() {
		return dateTill;
	}

	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
