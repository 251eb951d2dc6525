/*
 * Search criteria for disposition plans. It adds a name filter and a date on which a plan must be
 * active to the common criteria.
 */
package ru.branerix.ws.objects.police;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class DispositionPlanSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -1250537059478734318L;

	private String name;
	/**
	 * The setter keeps the caller's Date instance, so later changes to that object also change
	 * these criteria.
	 */
	private Date activeOnDate;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Date getActiveOnDate() {
		return activeOnDate;
	}
	public void setActiveOnDate(Date activeOnDate) {
		this.activeOnDate = activeOnDate;
	}
}
