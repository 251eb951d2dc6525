/*
 * Waybill search filters: transport IDs, a quick-search text, a waybill date range and two further
 * date bounds, startAtTill and endAtFrom, on top of the inherited CommonSearchCriteria fields.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class WayBillDangerSearchCriteria extends CommonSearchCriteria {

	private Long[] transportIdList;
	/**
	 * startAtTill and endAtFrom are separate nullable Dates held as given, and this class applies
	 * no ordering or default to them.
	 */
	private Date startAtTill;
	private Date endAtFrom;
	private String quickSearch;
	/**
	 * The same From/Till pair as in WayBillSearchCriteria, where either bound may be null and the
	 * two are not compared here.
	 */
	private Date waybillDateFrom;
	private Date waybillDateTill;

	public Long[] getTransportIdList() {
		return transportIdList;
	}

	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}

	public Date getStartAtTill() {
		return startAtTill;
	}

	public void setStartAtTill(Date startAtTill) {
		this.startAtTill = startAtTill;
	}

	public Date getEndAtFrom() {
		return endAtFrom;
	}

	public void setEndAtFrom(Date endAtFrom) {
		this.endAtFrom = endAtFrom;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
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
}
