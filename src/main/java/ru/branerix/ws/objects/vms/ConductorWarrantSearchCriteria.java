/*
 * Filters for conductor warrants on top of the common criteria: conductor ids, a warrant date
 * window from warrantDateFrom to warrantDateTill, and free text.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ConductorWarrantSearchCriteria extends CommonSearchCriteria {

	/**
	 * The array and Date setters keep the caller's objects, not copies, and accept null, which
	 * leaves the field null.
	 */
	private Long[] conductorIdList;
	private Date warrantDateFrom;
	private Date warrantDateTill;
	private String quickSearch;

	public Long[] getConductorIdList() {
		return conductorIdList;
	}

	public void setConductorIdList(Long[] conductorIdList) {
		this.conductorIdList = conductorIdList;
	}

	public Date getWarrantDateFrom() {
		return warrantDateFrom;
	}

	public void setWarrantDateFrom(Date warrantDateFrom) {
		this.warrantDateFrom = warrantDateFrom;
	}

	public Date getWarrantDateTill() {
		return warrantDateTill;
	}

	public void setWarrantDateTill(Date warrantDateTill) {
		this.warrantDateTill = warrantDateTill;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
