/*
 * Extends CommonSearchCriteria with transport and repeater id arrays and three Dates:
 * activeOnDate, startsBefore and endsAfter. It carries the same date trio as
 * TrafficRouteSearchCriteria, but the two share no code, so a change to one is not reflected in
 * the other.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Transport2RepeaterLinkSearchCriteria extends CommonSearchCriteria {

	private Long[] transportIdList;
	private Long[] repeaterIdList;
	private Date activeOnDate;
	private Date startsBefore;
	private Date endsAfter;

	public Long[] getTransportIdList() {
		return transportIdList;
	}

	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}

	public Long[] getRepeaterIdList() {
		return repeaterIdList;
	}

	public void setRepeaterIdList(Long[] repeaterIdList) {
		this.repeaterIdList = repeaterIdList;
	}

	public Date getActiveOnDate() {
		return activeOnDate;
	}

	public void setActiveOnDate(Date activeOnDate) {
		this.activeOnDate = activeOnDate;
	}

	public Date getStartsBefore() {
		return startsBefore;
	}

	/**
	 * No ordering between startsBefore and endsAfter is checked when either one is set.
	 */
	public void setStartsBefore(Date startsBefore) {
		this.startsBefore = startsBefore;
	}

	public Date getEndsAfter() {
		return endsAfter;
	}

	public void setEndsAfter(Date endsAfter) {
		this.endsAfter = endsAfter;
	}
}
