/*
 * Search filter for the waybill calendar: a date span, a route id list and a quick-search string.
 * The two date setters do not store their argument as given. They pass it through the inherited
 * beginOfDay and endOfDay helpers, so the getters return the adjusted dates.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class WaybillCalendarSearchCriteria extends CommonSearchCriteria {

	private Date beginCalDate;      // Начало десятидневки (деньктрафика)
	private Date endCalDate;        // Конец десятидневки (деньктрафика)
	private Long[] routeIdList;
	private String quickSearch;
	
	
	/**
	 * Начало десятидневки (деньктрафика)
	 */
	public Date getBeginCalDate() {
		return beginCalDate;
	}
	/**
	 * Начало десятидневки (деньктрафика)
	 */
	public void setBeginCalDate(Date calDateBegin) {
		// Because the value is adjusted here, getBeginCalDate never returns the caller's Date as
		// passed. What null becomes depends on beginOfDay.
		this.beginCalDate = beginOfDay(calDateBegin);
	}
	/**
	 * Конец десятидневки (деньктрафика)
	 */
	public Date getEndCalDate() {
		return endCalDate;
	}
	/**
	 * Конец десятидневки (деньктрафика)
	 */
	public void setEndCalDate(Date calDateEnd) {
		// Passes the end date through endOfDay, the mirror of the begin setter.
		this.endCalDate = endOfDay(calDateEnd);
	}
	public Long[] getRouteIdList() {
		return routeIdList;
	}
	public void setRouteIdList(Long[] routeIdList) {
		this.routeIdList = routeIdList;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
