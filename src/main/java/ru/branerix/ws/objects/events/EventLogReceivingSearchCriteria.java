/*
 * Search criteria for the received-message log: the common criteria plus an event date range and a
 * processed flag.
 */
package ru.branerix.ws.objects.events;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class EventLogReceivingSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -7122739858791432821L;

	/**
	 * These are independent nullable bounds, and nothing here checks that From precedes Till.
	 */
	private Date eventDateFrom;
	private Date eventDateTill;
	/**
	 * This is a boxed Integer, so null differs from every numeric value.
	 */
	private Integer processed;

	public Date getEventDateFrom() {
		return eventDateFrom;
	}
	public void setEventDateFrom(Date eventDateFrom) {
		this.eventDateFrom = eventDateFrom;
	}
	public Date getEventDateTill() {
		return eventDateTill;
	}
	public void setEventDateTill(Date eventDateTill) {
		this.eventDateTill = eventDateTill;
	}
	public Integer getProcessed() {
		return processed;
	}
	public void setProcessed(Integer processed) {
		this.processed = processed;
	}
}
