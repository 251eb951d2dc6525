/*
 * Carries the inputs for replacing the transport on a waybill: a time, a transport id, a
 * ReplaceReason, the waybill, warrant and driver ids, a flag for continuing a partial run, and ids
 * of runs and a stop. It is a plain serializable holder in which every field may be null. Nothing
 * here checks that the ids agree with one another, so the code that reads the object must validate
 * them.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

import ru.branerix.ws.objects.vms.entities.ReplaceReason;

public class ReplaceWaybillTransport implements Serializable {

	private static final long serialVersionUID = -3171162968210708388L;

	private Date dateTime;
	private Long transportId;
	/**
	 * Java serialization writes this field along with the object, so a non-null reason must itself
	 * be serializable, or writing throws NotSerializableException.
	 */
	private ReplaceReason reason;
	private Long waybillId;
	private Long warrantId;
	private Long driverId;
	/**
	 * An Integer rather than a boolean, so null, 0 and any other value all reach the receiver
	 * unchanged.
	 */
	private Integer continuePartialRun;
	private Long newTransportZeroRunId;
	private Long brokenTransportLastRunId;
	private Long brokenTransportLastStop;

	public Date getDateTime() {
		return dateTime;
	}

	public void setDateTime(Date dateTime) {
		this.dateTime = dateTime;
	}

	public Long getTransportId() {
		return transportId;
	}

	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}

	public ReplaceReason getReason() {
		return reason;
	}

	public void setReason(ReplaceReason reason) {
		this.reason = reason;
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

	public Long getDriverId() {
		return driverId;
	}

	public void setDriverId(Long driverId) {
		this.driverId = driverId;
	}

	public Integer getContinuePartialRun() {
		return continuePartialRun;
	}

	public void setContinuePartialRun(Integer continuePartialRun) {
		this.continuePartialRun = continuePartialRun;
	}

	public Long getNewTransportZeroRunId() {
		return newTransportZeroRunId;
	}

	public void setNewTransportZeroRunId(Long newTransportZeroRunId) {
		this.newTransportZeroRunId = newTransportZeroRunId;
	}

	public Long getBrokenTransportLastRunId() {
		return brokenTransportLastRunId;
	}

	public void setBrokenTransportLastRunId(Long brokenTransportLastRunId) {
		this.brokenTransportLastRunId = brokenTransportLastRunId;
	}

	public Long getBrokenTransportLastStop() {
		return brokenTransportLastStop;
	}

	public void setBrokenTransportLastStop(Long brokenTransportLastStop) {
		this.brokenTransportLastStop = brokenTransportLastStop;
	}
}
