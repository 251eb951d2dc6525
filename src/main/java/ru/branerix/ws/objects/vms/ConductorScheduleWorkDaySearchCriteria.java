/*
 * Criteria for conductor schedule work days, layered on the common criteria: a dateFrom to
 * dateTill window, a list of conductor ids and free text.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ConductorScheduleWorkDaySearchCriteria extends CommonSearchCriteria {

	private String quickSearch;
	/**
	 * The Date fields and the id array are stored by reference. None of the setters check that
	 * dateFrom comes before dateTill.
	 */
	private Date dateFrom;
	private Date dateTill;
	private Long[] conductorIdList;

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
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

	public Long[] getConductorIdList() {
		return conductorIdList;
	}

	public void setConductorIdList(Long[] conductorIdList) {
		this.conductorIdList = conductorIdList;
	}
}
