/*
 * Extends CommonSearchCriteria with a road id list and a single Integer num.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class StationingSearchCriteria extends CommonSearchCriteria {
	private Long[] roadIdList;
	private Integer num;

	public Long[] getRoadIdList() {
		return roadIdList;
	}

	/**
	 * The parameter name differs, but the value is stored in roadIdList.
	 */
	public void setRoadIdList(Long[] wayIdList) {
		this.roadIdList = wayIdList;
	}

	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}
}
