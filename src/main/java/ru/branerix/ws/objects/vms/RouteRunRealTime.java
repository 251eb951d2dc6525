/*
 * A serializable bean of ten independent values: four Long ids, three Integers, a Date, a Double
 * and an NDDataThin reference, each with one getter and setter. No method derives one value from
 * another, and every field is null until it is set.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class RouteRunRealTime implements Serializable {

	/**
	 * Because this value is explicit, adding a field stays stream-compatible, and the new field
	 * reads back as null from older streams.
	 */
	private static final long serialVersionUID = 1793158515758523734L;

	private Long waybillId;
	private Long rsRunId;
	private Long checkPointId;
	private Long passingCPId;
	private Integer npp;
	private Date planTime;
	private Double delay;
	private Integer thisFact;
	private Integer thisRegular;
	private NDDataThin nddata;

	public Long getWaybillId() {
		return waybillId;
	}

	public void setWaybillId(Long waybillId) {
		this.waybillId = waybillId;
	}

	public Long getRsRunId() {
		return rsRunId;
	}

	public void setRsRunId(Long rsRunId) {
		this.rsRunId = rsRunId;
	}

	public Long getCheckPointId() {
		return checkPointId;
	}

	public void setCheckPointId(Long checkPointId) {
		this.checkPointId = checkPointId;
	}

	public Long getPassingCPId() {
		return passingCPId;
	}

	public void setPassingCPId(Long passingCPId) {
		this.passingCPId = passingCPId;
	}

	public Integer getNpp() {
		return npp;
	}

	public void setNpp(Integer npp) {
		this.npp = npp;
	}

	public Date getPlanTime() {
		return planTime;
	}

	public void setPlanTime(Date planTime) {
		this.planTime = planTime;
	}

	public Double getDelay() {
		return delay;
	}

	public void setDelay(Double delay) {
		this.delay = delay;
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

	public NDDataThin getNddata() {
		return nddata;
	}

	/**
	 * The NDDataThin instance itself is held, so changes made to it through another reference are
	 * visible here.
	 */
	public void setNddata(NDDataThin nddata) {
		this.nddata = nddata;
	}
}
