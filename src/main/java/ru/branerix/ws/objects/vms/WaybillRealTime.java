/*
 * Serializable row for a real-time waybill summary. It combines identifiers and display text for
 * the waybill, warrant, route, schedule and shift types, driver, transport and contractor with
 * departure and return times and run counters. NDDataThin and CheckPointInfo are stored by
 * reference. Only the four totalCount and totalFactCount accessors are synchronized on this
 * instance, so a value written to them by one thread is visible to a getter on another. The other
 * properties have no such guarantee.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

/**
 * Общей сводки
 *
 */
public class WaybillRealTime implements Serializable{

	private static final long serialVersionUID = 7539953046673953152L;
	
	private Long waybillId;
	private Long warrantId;
	private Long routeId;
	private String routeNum;
	private String routeName;
	/**
	 * Schedule and shift types are each kept as a display string and an id. The pairs are set
	 * through separate setters, so nothing keeps a name in step with its id.
	 */
	private String scheduleType;
	private Long scheduleTypeId;
	private String shiftType;
	private Long shiftTypeId;
	/**
	 * The driver is an id plus driverTab and driverFam strings stored exactly as given.
	 */
	private Long driverId;
	private String driverTab;
	private String driverFam;
	/**
	 * The transport likewise carries its id next to two strings, regnum and garnum, which are not
	 * derived from the id.
	 */
	private Long transportId;
	private String transportRegNum;
	private String transportGarNum;
	private String contractorName;
	/**
	 * runAt and returnAt are independent Dates. No ordering between them is checked.
	 */
	private Date runAt;
	private Date returnAt;
	private Integer actualRun;
	/**
	 * The setters keep the caller's object, so later changes to that NDDataThin or CheckPointInfo
	 * show through the getters.
	 */
	private NDDataThin nddata;
	private Long waybillRunId;
	private CheckPointInfo cpInfo;
	
	/**
	 * A bare Long with no constants or checks here; its meaning is set by whoever fills the row.
	 */
	private Long status;
	/**
	 * thisFact and thisRegular are plain counters like the totals below, but only the totals are
	 * guarded by the monitor.
	 */
	private Integer thisFact;
	private Integer thisRegular; //сколько по рассписанию всего 
	private Integer totalCount;
	private Integer totalFactCount;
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
	public String getRouteName() {
		return routeName;
	}
	public void setRouteName(String routeName) {
		this.routeName = routeName;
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
	public Long getDriverId() {
		return driverId;
	}
	public void setDriverId(Long driverId) {
		this.driverId = driverId;
	}
	public String getDriverTab() {
		return driverTab;
	}
	public void setDriverTab(String driverTab) {
		this.driverTab = driverTab;
	}
	public String getDriverFam() {
		return driverFam;
	}
	public void setDriverFam(String driverFam) {
		this.driverFam = driverFam;
	}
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
	public Date getRunAt() {
		return runAt;
	}
	public void setRunAt(Date runAt) {
		this.runAt = runAt;
	}
	public Date getReturnAt() {
		return returnAt;
	}
	public void setReturnAt(Date returnAt) {
		this.returnAt = returnAt;
	}
	public Integer getActualRun() {
		return actualRun;
	}
	public void setActualRun(Integer actualRun) {
		this.actualRun = actualRun;
	}
	public NDDataThin getNddata() {
		return nddata;
	}
	public void setNddata(NDDataThin nddata) {
		this.nddata = nddata;
	}
	public Long getWaybillRunId() {
		return waybillRunId;
	}
	public void setWaybillRunId(Long waybillRunId) {
		this.waybillRunId = waybillRunId;
	}
	public Long getScheduleTypeId() {
		return scheduleTypeId;
	}
	public void setScheduleTypeId(Long scheduleTypeId) {
		this.scheduleTypeId = scheduleTypeId;
	}
	public Long getShiftTypeId() {
		return shiftTypeId;
	}
	public void setShiftTypeId(Long shiftTypeId) {
		this.shiftTypeId = shiftTypeId;
	}
	public Integer getThisFact() {
		return thisFact;
	}
	public void setThisFact(Integer thisFact) {
		this.thisFact = thisFact;
	}
	public Integer getThisRegular() {
		return thisRegular;
	}
	public void setThisRegular(Integer thisRegular) {
		this.thisRegular = thisRegular;
	}
	
	public String getContractorName() {
		return contractorName;
	}
	public void setContractorName(String contractorName) {
		this.contractorName = contractorName;
	}
	/**
	 * Locks this instance and pairs with setTotalCount for visibility. A read followed by a set
	 * across two calls is still not atomic, so an increment done that way can lose updates.
	 */
	public synchronized Integer getTotalCount() {
		return totalCount;
	}
	public synchronized void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}
	/**
	 * Same locking as totalCount. Both totals share one monitor, so a thread updating one blocks
	 * access to the other for that moment.
	 */
	public synchronized Integer getTotalFactCount() {
		return totalFactCount;
	}
	public synchronized void setTotalFactCount(Integer totalFactCount) {
		this.totalFactCount = totalFactCount;
	}
	public CheckPointInfo getCpInfo() {
		return cpInfo;
	}
	public void setCpInfo(CheckPointInfo cpInfo) {
		this.cpInfo = cpInfo;
	}
	public Long getStatus() {
		return status;
	}
	public void setStatus(Long status) {
		this.status = status;
	}
	public Long getWaybillId() {
		return waybillId;
	}
	public void setWaybillId(Long waybillId) {
		this.waybillId = waybillId;
	}
	public Long getWarrantId() {
		return warrantId;
	}
	public void setWarrantId(Long warrantId) {
		this.warrantId = warrantId;
	}
}
