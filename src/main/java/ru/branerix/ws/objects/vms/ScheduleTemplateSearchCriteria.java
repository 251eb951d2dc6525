/*
 * Extends CommonSearchCriteria with a quickSearch string and two Integers, scheduleOwnerType and
 * num, each exposed through plain accessors.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ScheduleTemplateSearchCriteria extends CommonSearchCriteria {

	private String quickSearch;
	private Integer scheduleOwnerType;
	private Integer num;

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}

	public Integer getScheduleOwnerType() {
		return scheduleOwnerType;
	}

	/**
	 * Integer rather than int, so an unset value reads back as null rather than 0.
	 */
	public void setScheduleOwnerType(Integer scheduleOwnerType) {
		this.scheduleOwnerType = scheduleOwnerType;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}
}
