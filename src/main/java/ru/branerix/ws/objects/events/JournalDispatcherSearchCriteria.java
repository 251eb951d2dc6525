/*
 * Dispatcher journal search criteria that add one date range to the common criteria.
 */
package ru.branerix.ws.objects.events;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class JournalDispatcherSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 6881606691583936907L;

	/**
	 * The bounds are independent nullable Date references, and no ordering between them is
	 * checked.
	 */
	private Date dateFrom;
	private Date dateTill;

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
