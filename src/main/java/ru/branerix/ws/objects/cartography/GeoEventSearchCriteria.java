/*
 * Extends CommonSearchCriteria with four Long id arrays, for ways, nodes, event types and reasons;
 * each getter and setter passes the array reference through unchanged.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class GeoEventSearchCriteria extends CommonSearchCriteria{

	private Long[] wayIdList;
	private Long[] nodeIdList;
	private Long[] eventTypeIdList;
	private Long[] reasonIdList;

	/**
	 * Returns the stored array, not a copy, so callers share it.
	 */
	public Long[] getWayIdList() {
		return wayIdList;
	}
	public void setWayIdList(Long[] wayIdList) {
		this.wayIdList = wayIdList;
	}
	public Long[] getNodeIdList() {
		return nodeIdList;
	}
	public void setNodeIdList(Long[] nodeIdList) {
		this.nodeIdList = nodeIdList;
	}
	public Long[] getEventTypeIdList() {
		return eventTypeIdList;
	}
	public void setEventTypeIdList(Long[] eventTypeIdList) {
		this.eventTypeIdList = eventTypeIdList;
	}
	public Long[] getReasonIdList() {
		return reasonIdList;
	}
	public void setReasonIdList(Long[] reasonIdList) {
		this.reasonIdList = reasonIdList;
	}
	
	
	
	
}
