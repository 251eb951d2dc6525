/*
 * Extends CommonSearchCriteria with a quickSearch string, a type id array and two Dates, the same
 * date pair as ServicingAttachmentsSearchCriteria plus typeIdList.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ServicingSearchCriteria extends CommonSearchCriteria {

	private String quickSearch;
	private Long[] typeIdList;
	private Date endAtFrom;
	private Date startAtTill;

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}

	public Long[] getTypeIdList() {
		return typeIdList;
	}

	/**
	 * The array is kept by reference; an empty array and null are stored as given and stay
	 * distinguishable.
	 */
	public void setTypeIdList(Long[] typeIdList) {
		this.typeIdList = typeIdList;
	}

	public Date getEndAtFrom() {
		return endAtFrom;
	}

	public void setEndAtFrom(Date endAtFrom) {
		this.endAtFrom = endAtFrom;
	}

	public Date getStartAtTill() {
		return startAtTill;
	}

	public void setStartAtTill(Date startAtTill) {
		this.startAtTill = startAtTill;
	}
}
