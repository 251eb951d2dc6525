/*
 * Criteria for driver excluded days, layered on the common criteria: free text, driver ids, driver
 * subdivision ids and two date bounds.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class DriverExcludedDaySearchCriteria extends CommonSearchCriteria {

	private String quickSearch;
	/**
	 * Subdivision ids and driver ids are separate arrays, so a caller may fill either, both or
	 * neither.
	 */
	private Long[] driverSubdivisionIdList;
	private Long[] driverIdList;
	/**
	 * The same pair of bounds as in the conductor criteria. The Dates are kept by reference and
	 * never compared here.
	 */
	private Date excludeTillBegin;
	private Date excludeFromEnd;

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

	public Long[] getDriverIdList() {
		return driverIdList;
	}

	public void setDriverIdList(Long[] driverIdList) {
		this.driverIdList = driverIdList;
	}

	public Date getExcludeTillBegin() {
		return excludeTillBegin;
	}

	public void setExcludeTillBegin(Date excludeTillBegin) {
		this.excludeTillBegin = excludeTillBegin;
	}

	public Date getExcludeFromEnd() {
		return excludeFromEnd;
	}

	public void setExcludeFromEnd(Date excludeFromEnd) {
		this.excludeFromEnd = excludeFromEnd;
	}
}
