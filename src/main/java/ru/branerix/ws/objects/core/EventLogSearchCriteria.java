/*
 * Adds an optional period, given as two java.util.Date bounds, to the inherited criteria.
 */
package ru.branerix.ws.objects.core;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска записей журнала событий за период.
 */
public class EventLogSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -1354916388394052433L;

	/**
	 * Both Date objects are kept by reference, so mutating one after setting changes the criteria.
	 */
	private Date beginDate;
	private Date endDate;

	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
