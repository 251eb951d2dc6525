/*
 * Carries the inputs for building waybills: a date, a starting number, the subdivision ids and
 * primary group in scope, and three Integer options named for stops, speed-limit excess and
 * traffic on route. Every field is a nullable property with no default or check, so the builder
 * that reads it decides what null means.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class WayBillBuildingParams implements Serializable {
	private static final long serialVersionUID = 3343794200835997789L;
	private Date date;
	private Integer firstNum;
	/**
	 * The array is stored and returned as the same reference, so changing it after
	 * setSubdivisionIdList also changes these params.
	 */
	private Long[] subdivisionIdList;
	private Long primaryGroupId;
	/**
	 * The three report options are Integer, not boolean, so besides any number they can also be
	 * null when a caller never sets them.
	 */
	private Integer reportStops;
	private Integer reportExceedingSpeedLimit;
	private Integer reportTrafficOnRoute;

	public Integer getReportStops() {
		return reportStops;
	}
	public void setReportStops(Integer reportStops) {
		this.reportStops = reportStops;
	}
	public Long[] getSubdivisionIdList() {
		return subdivisionIdList;
	}
	public void setSubdivisionIdList(Long[] subdivisionIdList) {
		this.subdivisionIdList = subdivisionIdList;
	}
	public Integer getFirstNum() {
		return firstNum;
	}
	public void setFirstNum(Integer firstNum) {
		this.firstNum = firstNum;
	}
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}

	public Long getPrimaryGroupId() {
		return primaryGroupId;
	}

	public void setPrimaryGroupId(Long primaryGroupId) {
		this.primaryGroupId = primaryGroupId;
	}
	public Integer getReportExceedingSpeedLimit()
	{
		return reportExceedingSpeedLimit;
	}
	public void setReportExceedingSpeedLimit(Integer reportExceedingSpeedLimit)
	{
		this.reportExceedingSpeedLimit = reportExceedingSpeedLimit;
	}
	public Integer getReportTrafficOnRoute() {
		return reportTrafficOnRoute;
	}
	public void setReportTrafficOnRoute(Integer reportTrafficOnRoute) {
		this.reportTrafficOnRoute = reportTrafficOnRoute;
	}
}
