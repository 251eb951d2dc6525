/*
 * Extends CommonSearchCriteria with a list of road ids and a quick-search text; both fields start
 * as null and are stored exactly as passed.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RoadWAElementSearchCriteria extends CommonSearchCriteria {
	
	private Long[] roadIdList;
	private String quickSearch;
	
	public Long[] getRoadIdList() {
		return roadIdList;
	}

	public void setRoadIdList(Long[] roadIdList) {
		this.roadIdList = roadIdList;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
