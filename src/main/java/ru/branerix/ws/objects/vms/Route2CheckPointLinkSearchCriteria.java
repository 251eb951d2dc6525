/*
 * Extends CommonSearchCriteria with three Long id arrays and an Integer direction, each exposed
 * through a plain getter and setter pair. Every field starts null, and nothing here checks, copies
 * or combines the values.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Route2CheckPointLinkSearchCriteria extends CommonSearchCriteria {

	private Long[] checkPointIdList;
	private Long[] routeIdList;
	private Long[] stopIdList;
	private Integer direction;

	public Long[] getCheckPointIdList() {
		return checkPointIdList;
	}

	/**
	 * The caller's array itself is stored, so later edits to its elements show through
	 * getCheckPointIdList.
	 */
	public void setCheckPointIdList(Long[] checkPointIdList) {
		this.checkPointIdList = checkPointIdList;
	}

	public Long[] getRouteIdList() {
		return routeIdList;
	}

	public void setRouteIdList(Long[] routeIdList) {
		this.routeIdList = routeIdList;
	}

	public Long[] getStopIdList() {
		return stopIdList;
	}

	public void setStopIdList(Long[] stopIdList) {
		this.stopIdList = stopIdList;
	}

	public Integer getDirection() {
		return direction;
	}

	public void setDirection(Integer direction) {
		this.direction = direction;
	}
}
