/*
 * Criteria for driver schedule work days, built on the common criteria: free text, subdivision
 * ids, driver ids and a dateFrom to dateTill window.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class DriverScheduleWorkDaySearchCriteria extends CommonSearchCriteria {

	private String quickSearch;
	private Long[] driverSubdivisionIdList;
	/**
	 * The window bounds and both id arrays are stored as the caller's objects. No setter copies
	 * them or checks dateFrom against dateTill.
	 */
	private Date dateFrom;
	private Date dateTill;
	private Long[] driverIdList;

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}

	public Long[] getDriverSubdivisionIdList() {
		return driverSubdivisionIdList;
	}

	public void setDriverSubdivisionIdList(Long[] driverSubdivisionIdList) {
		this.driverSubdivisionIdList = driverSubdivisionIdList;
	}

	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	public Date getDateTill() {
		return dateTill;
	}

	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}

	public Long[] getDriverIdList() {
		return driverIdList;
	}

	public void setDriverIdList(Long[] driverIdList) {
		this.driverIdList = driverIdList;
	}
}
