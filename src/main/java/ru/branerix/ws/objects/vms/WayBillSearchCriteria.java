/*
 * Waybill search filters on top of the inherited CommonSearchCriteria fields: a waybill date
 * range, a waybill number, an Integer beforeDelete value, and ID arrays for two warrant lists,
 * subdivisions, transport subdivisions, transports and drivers. Each property is independent and
 * nullable. The class combines and validates nothing, so the consumer decides how null values,
 * empty arrays and combinations of filters are read.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class WayBillSearchCriteria extends CommonSearchCriteria {

	private Date waybillDateFrom;
	private Date waybillDateTill;
	/**
	 * warrant1IdList and warrant2IdList are separate arrays, so setting one leaves the other
	 * untouched.
	 */
	private Long[] warrant1IdList;
	private Long[] warrant2IdList;
	/**
	 * An Integer rather than a boolean, so it can hold null or any number.
	 */
	private Integer beforeDelete;
	/**
	 * subdivisionIdList and transportSubdivisionIdList are distinct filters kept in separate
	 * fields.
	 */
	private Long[] subdivisionIdList;
	private Long[] transportSubdivisionIdList;
	private String waybillNum;
	private Long[] transportIdList;
	private Long[] driverIdList;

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

	public Long[] getWarrant1IdList() {
		return warrant1IdList;
	}

	public void setWarrant1IdList(Long[] warrant1IdList) {
		this.warrant1IdList = warrant1IdList;
	}

	public Long[] getWarrant2IdList() {
		return warrant2IdList;
	}

	public void setWarrant2IdList(Long[] warrant2IdList) {
		this.warrant2IdList = warrant2IdList;
	}

	public Integer getBeforeDelete() {
		return beforeDelete;
	}

	public void setBeforeDelete(Integer beforeDelete) {
		this.beforeDelete = beforeDelete;
	}

	public Long[] getSubdivisionIdList() {
		return subdivisionIdList;
	}

	public void setSubdivisionIdList(Long[] subdivisionIdList) {
		this.subdivisionIdList = subdivisionIdList;
	}

	public Long[] getTransportSubdivisionIdList() {
		return transportSubdivisionIdList;
	}

	public void setTransportSubdivisionIdList(Long[] transportSubdivisionIdList) {
		this.transportSubdivisionIdList = transportSubdivisionIdList;
	}

	public String getWaybillNum() {
		return waybillNum;
	}

	public void setWaybillNum(String waybillNum) {
		this.waybillNum = waybillNum;
	}

	public Long[] getTransportIdList() {
		return transportIdList;
	}

	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}

	public Long[] getDriverIdList() {
		return driverIdList;
	}

	public void setDriverIdList(Long[] driverIdList) {
		this.driverIdList = driverIdList;
	}
}
