/*
 * Search criteria for event-to-transport links that filters by transport ids, event template ids,
 * a single activeOnDate and a dateFrom to dateTill range. Every filter is a nullable field with no
 * default. Nothing here checks that dateFrom precedes dateTill or that activeOnDate lies within
 * the range; both are left to the search that reads the criteria.
 */
package ru.branerix.ws.objects.events;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Event2TransportSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -6276198890206045483L;

	private Long[] transportIdList;
	private Long[] eventTemplateIdList;
	private Date activeOnDate;
	private Date dateFrom;
	private Date dateTill;

	public Long[] getTransportIdList() {
		return transportIdList;
	}
	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}
	public Long[] getEventTemplateIdList() {
		return eventTemplateIdList;
	}
	public void setEventTemplateIdList(Long[] eventTemplateIdList) {
		this.eventTemplateIdList = eventTemplateIdList;
	}
	public Date getActiveOnDate() {
		return activeOnDate;
	}
	public void setActiveOnDate(Date activeOnDate) {
		this.activeOnDate = activeOnDate;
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
}
