/*
 * Common criteria with a free-text quickSearch and a tabNum string. Both are plain optional
 * strings that stay null unless set.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ConductorSearchCriteria extends CommonSearchCriteria {

	private String quickSearch;
	private String tabNum;

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}

	public String getTabNum() {
		return tabNum;
	}

	public void setTabNum(String tabNum) {
		this.tabNum = tabNum;
	}
}
