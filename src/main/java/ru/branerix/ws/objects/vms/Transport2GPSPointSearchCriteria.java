/*
 * Adds a transport id array and a dateFrom/dateTill pair to CommonSearchCriteria. The class
 * requires neither that dateFrom precede dateTill nor that either date be set.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Transport2GPSPointSearchCriteria extends CommonSearchCriteria {

	private Long[] transportIdList;
	private Date dateFrom;
	private Date dateTill;

	public Long[] getTransportIdList() {
		return transportIdList;
	}

	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}

	public Date getDateFrom() {
		return dateFrom;
	}

	/**
	 * The caller's Date object is kept rather than a copy.
	 */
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
