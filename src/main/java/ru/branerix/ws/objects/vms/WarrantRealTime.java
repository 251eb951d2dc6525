/*
 * Serializable flat record that combines a transport's identity and numbers, its owner and device
 * name, the route, schedule and shift types, driverTab, the waybill number and period, a group
 * description, a last date, a numeric status and an NDDataThin object. Every field is an
 * independent nullable property with a plain getter and setter. Nothing is computed or validated,
 * so whoever fills the record decides whether related values agree. Dates and nddata are stored by
 * reference, so if a caller changes them after calling the setter, this object changes too.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class WarrantRealTime implements Serializable {

	private static final long serialVersionUID = -4768205092465031930L;

	/**
	 * transportId and the text fields that follow are separate values that nothing links, so an ID
	 * and a number set from different sources can disagree.
	 */
	private Long transportId;
	private String transportRegNum;
	private String transportGarNum;
	private String transportOwnerName;
	private String deviceName;
	private Long routeId;
	private String routeNum;
	private String scheduleType;
	private String shiftType;
	private String driverTab;
	private String waybillNum;
	/**
	 * Start and end of the waybill period are independent Dates, and nothing checks that the start
	 * comes before the end.
	 */
	private Date waybillBegDate;
	private Date waybillEndDate;
	private String groupTSDescription;
	private Date lastDate;
	/**
	 * A Long code that is stored as given and never interpreted by this class.
	 */
	private Long status;
	/**
	 * The nested NDDataThin is held by reference rather than copied, and it may be null.
	 */
	private NDDataThin nddata;

	public Long getTransportId() {
		return transportId;
	}

	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}

	public String getTransportRegNum() {
		return transportRegNum;
	}

	public void setTransportRegNum(String transportRegNum) {
		this.transportRegNum = transportRegNum;
	}

	public String getTransportGarNum() {
		return transportGarNum;
	}

	public void setTransportGarNum(String transportGarNum) {
		this.transportGarNum = transportGarNum;
	}

	public String getTransportOwnerName() {
		return transportOwnerName;
	}

	public void setTransportOwnerName(String transportOwnerName) {
		this.transportOwnerName = transportOwnerName;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public Long getRouteId() {
		return routeId;
	}

	public void setRouteId(Long routeId) {
		this.routeId = routeId;
	}

	public String getRouteNum() {
		return routeNum;
	}

	public void setRouteNum(String routeNum) {
		this.routeNum = routeNum;
	}

	public String getScheduleType() {
		return scheduleType;
	}

	public void setScheduleType(String scheduleType) {
		this.scheduleType = scheduleType;
	}

	public String getShiftType() {
		return shiftType;
	}

	public void setShiftType(String shiftType) {
		this.shiftType = shiftType;
	}

	public String getDriverTab() {
		return driverTab;
	}

	public void setDriverTab(String driverTab) {
		this.driverTab = driverTab;
	}

	public String getWaybillNum() {
		return waybillNum;
	}

	public void setWaybillNum(String waybillNum) {
		this.waybillNum = waybillNum;
	}

	public Date getWaybillBegDate() {
		return waybillBegDate;
	}

	public void setWaybillBegDate(Date waybillBegDate) {
		this.waybillBegDate = waybillBegDate;
	}

	public Date getWaybillEndDate() {
		return waybillEndDate;
	}

	public void setWaybillEndDate(Date waybillEndDate) {
		this.waybillEndDate = waybillEndDate;
	}

	public String getGroupTSDescription() {
		return groupTSDescription;
	}

	public void setGroupTSDescription(String groupTSDescription) {
		this.groupTSDescription = groupTSDescription;
	}

	public Date getLastDate() {
		return lastDate;
	}

	public void setLastDate(Date lastDate) {
		this.lastDate = lastDate;
	}

	public Long getStatus() {
		return status;
	}

	public void setStatus(Long status) {
		this.status = status;
	}

	public NDDataThin getNddata() {
		return nddata;
	}

	public void setNddata(NDDataThin nddata) {
		this.nddata = nddata;
	}
}
