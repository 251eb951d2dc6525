/*
 * Adds two Dates, startAtTill and endAtFrom, and a quickSearch string to CommonSearchCriteria. No
 * method compares the dates, so endAtFrom may fall before or after startAtTill.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ServicingAttachmentsSearchCriteria extends CommonSearchCriteria {

	private Date startAtTill;
	private Date endAtFrom;
	private String quickSearch;

	public Date getStartAtTill() {
		return startAtTill;
	}

	/**
	 * The caller's Date object is kept, not a copy.
	 */
	public void setStartAtTill(Date startAtTill) {
		this.startAtTill = startAtTill;
	}

	public Date getEndAtFrom() {
		return endAtFrom;
	}

	public void setEndAtFrom(Date endAtFrom) {
		this.endAtFrom = endAtFrom;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
