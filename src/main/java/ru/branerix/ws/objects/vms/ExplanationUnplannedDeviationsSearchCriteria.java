/*
 * Common criteria with two Date filters, beginDateTill and endDateFrom, each stored as the
 * caller's instance and null until set.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ExplanationUnplannedDeviationsSearchCriteria extends CommonSearchCriteria {

	private Date beginDateTill;
	private Date endDateFrom;

	public Date getBeginDateTill() {
		return beginDateTill;
	}

	public void setBeginDateTill(Date beginDateTill) {
		this.beginDateTill = beginDateTill;
	}

	public Date getEndDateFrom() {
		return endDateFrom;
	}

	public void setEndDateFrom(Date endDateFrom) {
		this.endDateFrom = endDateFrom;
	}
}
