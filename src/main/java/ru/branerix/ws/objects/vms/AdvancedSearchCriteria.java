/*
 * Search criteria for the advanced search. It holds a type string, an array of AdvancedSearchParam
 * conditions and a quick-search string, all stored exactly as given.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class AdvancedSearchCriteria extends CommonSearchCriteria {

	private String type;
	/**
	 * The array is kept by reference, so conditions written into it after setParams still reach
	 * these criteria.
	 */
	private AdvancedSearchParam[] params;
	private String quickSearch;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public AdvancedSearchParam[] getParams() {
		return params;
	}

	public void setParams(AdvancedSearchParam[] params) {
		this.params = params;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
