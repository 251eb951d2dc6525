/*
 * Same shape as the fuel measurement criteria: a dateBegin to dateEnd window and a quickSearch
 * string over the common criteria.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class FuelOperationSearchCriteria extends CommonSearchCriteria {

	private Date dateBegin;
	private Date dateEnd;
	/**
	 * The free text is stored as given, with no trimming, and is null until set.
	 */
	private String quickSearch;

	public Date getDateBegin() {
		return dateBegin;
	}

	public void setDateBegin(Date dateBegin) {
		this.dateBegin = dateBegin;
	}

	public Date getDateEnd() {
		return dateEnd;
	}

	public void setDateEnd(Date dateEnd) {
		this.dateEnd = dateEnd;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
