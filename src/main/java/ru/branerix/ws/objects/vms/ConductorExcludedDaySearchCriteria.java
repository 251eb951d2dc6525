/*
 * Common criteria for conductor excluded days: two date bounds plus a quickSearch string, all null
 * until set.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ConductorExcludedDaySearchCriteria extends CommonSearchCriteria {

	/**
	 * Both date bounds keep the caller's Date object rather than a copy, so mutating that object
	 * after setting it changes the criteria.
	 */
	private Date excludeTillBegin;
	private Date excludeFromEnd;
	private String quickSearch;

	public Date getExcludeTillBegin() {
		return excludeTillBegin;
	}

	public void setExcludeTillBegin(Date excludeTillBegin) {
		this.excludeTillBegin = excludeTillBegin;
	}

	public Date getExcludeFromEnd() {
		return excludeFromEnd;
	}

	public void setExcludeFromEnd(Date excludeFromEnd) {
		this.excludeFromEnd = excludeFromEnd;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
