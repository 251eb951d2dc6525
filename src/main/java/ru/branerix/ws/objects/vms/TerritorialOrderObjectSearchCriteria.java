/*
 * Extends CommonSearchCriteria with territorial-order and road id lists and an Integer
 * loadWithCurrentObject flag.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class TerritorialOrderObjectSearchCriteria extends CommonSearchCriteria {
    private Long[] territorialOrderIdList;
	private Long[] roadIdList;
	/**
	 * This class declares no constant for the flag, and nothing here restricts which Integer
	 * values, or null, it may hold.
	 */
	private Integer loadWithCurrentObject;
	
	public Long[] getTerritorialOrderIdList() {
		return territorialOrderIdList;
	}
	public void setTerritorialOrderIdList(Long[] territorialOrderIdList) {
		this.territorialOrderIdList = territorialOrderIdList;
	}
	public Long[] getRoadIdList() {
		return roadIdList;
	}
	public void setRoadIdList(Long[] roadIdList) {
		this.roadIdList = roadIdList;
	}
	public Integer getLoadWithCurrentObject() {
		return loadWithCurrentObject;
	}
	public void setLoadWithCurrentObject(Integer loadWithCurrentObject) {
		this.loadWithCurrentObject = loadWithCurrentObject;
	}
}
