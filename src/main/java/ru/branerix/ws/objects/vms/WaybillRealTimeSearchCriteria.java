/*
 * Filter for the real-time waybill summary: a cut-off date, route and route-type id lists, and an
 * Integer checkTimeCPPInSec, all nullable and unchecked. Unlike the calendar criteria, setToDate
 * stores its Date unchanged, with no day normalisation.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class WaybillRealTimeSearchCriteria extends CommonSearchCriteria{
	
	private Date toDate;      
	/**
	 * Route ids and route-type ids are separate arrays stored by reference. This class does not
	 * say how they combine when both are set.
	 */
	private Long[] routeIdList;
	private Long[] routeTypeIdList;
	
	private Integer checkTimeCPPInSec;
	
	/**
	 * Конец десятидневки (деньктрафика)
	 */
	public Date getToDate() {
		return toDate;
	}
	/**
	 * Конец десятидневки (деньктрафика)
	 */
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
	public Long[] getRouteIdList() {
		return routeIdList;
	}
	public void setRouteIdList(Long[] routeIdList) {
		this.routeIdList = routeIdList;
	}
	public Long[] getRouteTypeIdList() {
		return routeTypeIdList;
	}
	public void setRouteTypeIdList(Long[] routeTypeIdList) {
		this.routeTypeIdList = routeTypeIdList;
	}
	public Integer getCheckTimeCPPInSec() {
		return checkTimeCPPInSec;
	}
	public void setCheckTimeCPPInSec(Integer checkTimeCPPInSec) {
		this.checkTimeCPPInSec = checkTimeCPPInSec;
	}

}
