/*
 * Extends CommonSearchCriteria with an invnum string, road and subroad id lists and an Integer
 * index, each null until set and stored unchecked.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class SubRoads2RoadSearchCriteria extends CommonSearchCriteria {
	private String invnum; 
	/**
	 * The arrays are kept by reference, not copied, so the caller's later edits reach this
	 * criteria.
	 */
	private Long[] roadIdList; 
	private Long[] subroadIdList; 
	private Integer index;

	public String getInvnum() {
		return invnum;
	}

	public void setInvnum(String invnum) {
		this.invnum = invnum;
	}

	public Long[] getRoadIdList() {
		return roadIdList;
	}

	public void setRoadIdList(Long[] roadIdList) {
		this.roadIdList = roadIdList;
	}

	public Long[] getSubroadIdList() {
		return subroadIdList;
	}

	public void setSubroadIdList(Long[] subroadIdList) {
		this.subroadIdList = subroadIdList;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}
}
