/*
 * Search criteria for transport groups. It adds one date, meant as the day on which a group is
 * active.
 */
package ru.branerix.ws.objects.police;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class PoliceTransportGroupSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -2811072463915629824L;

	/**
	 * The setter stores the caller's mutable Date itself, so changes to that object later are seen
	 * here.
	 */
	private Date activeOnDate;

	public Date getActiveOnDate() {
		return activeOnDate;
	}
	public void setActiveOnDate(Date activeOnDate) {
		this.activeOnDate = activeOnDate;
	}
}
