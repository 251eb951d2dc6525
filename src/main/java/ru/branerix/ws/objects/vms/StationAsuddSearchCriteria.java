/*
 * Adds a road id array to CommonSearchCriteria, stored by reference and null until set.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class StationAsuddSearchCriteria extends CommonSearchCriteria {

	private Long[] roadIdList;

	public Long[] getRoadIdList() {
		return roadIdList;
	}

	public void setRoadIdList(Long[] roadIdList) {
		this.roadIdList = roadIdList;
	}
}
