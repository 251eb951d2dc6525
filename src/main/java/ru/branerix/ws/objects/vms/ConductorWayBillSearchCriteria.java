/*
 * Holds conductor waybill filters (number, date window and free text). It also offers two static
 * helpers that widen a date to the bounds of its calendar year.
 */
package ru.branerix.ws.objects.vms;

import java.util.Calendar;
import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ConductorWayBillSearchCriteria extends CommonSearchCriteria {

	private String waybillNum;
	private Date waybillDateFrom;
	private Date waybillDateTill;
	private String quickSearch;

	public String getWaybillNum() {
		return waybillNum;
	}

	public void setWaybillNum(String waybillNum) {
		this.waybillNum = waybillNum;
	}

	public Date getWaybillDateFrom() {
		return waybillDateFrom;
	}

	public void setWaybillDateFrom(Date waybillDateFrom) {
		this.waybillDateFrom = waybillDateFrom;
	}

	public Date getWaybillDateTill() {
		return waybillDateTill;
	}

	public void setWaybillDateTill(Date waybillDateTill) {
		this.waybillDateTill = waybillDateTill;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}

	/**
	 * Sets the day of the year to 1 after the date has passed through beginOfDay. The time of day
	 * therefore comes from beginOfDay, and only the date moves. A null input gives a null result.
	 */
	public static Date firstDayOfYear(Date date) {
		if (date == null)
			return null;
		Calendar c = Calendar.getInstance();
		c.setTime(beginOfDay(date));
		c.set(Calendar.DAY_OF_YEAR, 1);
		return c.getTime();
	}

	public static Date lastDayOfYear(Date date) {
		if (date == null)
			return null;
		Calendar c = Calendar.getInstance();
		c.setTime(endOfDay(date));
		// getActualMaximum returns 366 in a leap year and 365 otherwise, so the result always
		// lands on the last day of the date's own year.
		c.set(Calendar.DAY_OF_YEAR, c.getActualMaximum(Calendar.DAY_OF_YEAR));
		return c.getTime();
	}
}
