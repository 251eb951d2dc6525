/*
 * Adds a single Date filter, activeOnDate, to the common criteria; it stays null until set.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class OwnerRoadSectionSearchCriteria extends CommonSearchCriteria {

	private Date activeOnDate;

	public Date getActiveOnDate() {
		return activeOnDate;
	}

	public void setActiveOnDate(Date activeOnDate) {
		this.activeOnDate = activeOnDate;
	}
}
