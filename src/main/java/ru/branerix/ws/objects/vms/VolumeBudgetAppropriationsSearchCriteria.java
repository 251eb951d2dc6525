/*
 * Search filter on top of the common criteria that narrows budget appropriation volumes by a list
 * of object ids and a year. Both fields are nullable and unchecked.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class VolumeBudgetAppropriationsSearchCriteria extends CommonSearchCriteria {
	private Long[] territorialOrder2ObjectIdList;
	private Integer year;

	public Long[] getTerritorialOrder2ObjectIdList() {
		return territorialOrder2ObjectIdList;
	}

	public void setTerritorialOrder2ObjectIdList(
			Long[] territorialOrder2ObjectIdList) {
		this.territorialOrder2ObjectIdList = territorialOrder2ObjectIdList;
	}

	public Integer getYear() {
		return year;
	}

	public void setYear(Integer year) {
		this.year = year;
	}
}
