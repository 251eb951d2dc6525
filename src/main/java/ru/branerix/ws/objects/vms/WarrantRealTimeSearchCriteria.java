/*
 * Adds a toDate and three Long ID-array filters, routeIdList, deveiceTypeIdList and
 * transportOwnerIdList, to the inherited CommonSearchCriteria fields.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class WarrantRealTimeSearchCriteria extends CommonSearchCriteria {

	private Date toDate;
	private Long[] routeIdList;
	/**
	 * The property name follows this exact spelling in both accessors, so renaming the field also
	 * changes the accessor names that callers use.
	 */
	private Long[] deveiceTypeIdList;
	private Long[] transportOwnerIdList;

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public Long[] getRouteIdList() {
		return routeIdList;
	}

	public void setRouteIdList(Long[] routeIdList) {
		this.routeIdList = routeIdList;
	}

	public Long[] getDeveiceTypeIdList() {
		return deveiceTypeIdList;
	}

	public void setDeveiceTypeIdList(Long[] deveiceTypeIdList) {
		this.deveiceTypeIdList = deveiceTypeIdList;
	}

	public Long[] getTransportOwnerIdList() {
		return transportOwnerIdList;
	}

	public void setTransportOwnerIdList(Long[] transportOwnerIdList) {
		this.transportOwnerIdList = transportOwnerIdList;
	}
}
