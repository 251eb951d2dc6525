/*
 * Serializable holder for the values that place a vehicle into work: its transport, waybill,
 * warrant, driver and route ids, the work and shift type ids, and a date with run and return
 * times. It has plain getters and setters and a toString for logging.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class RSRTransportParam implements Serializable{
	
	/**
	 * This value is fixed by hand, so a serialized instance still reads back after code changes as
	 * long as the field layout stays compatible with it.
	 */
	private static final long serialVersionUID = -3543607568711793754L;
	
	private Long transportId; //Транспортное средство
	private Long waybillId; //путевой лист, в рамках которого будет работать транспортное средство;
	private Long warrantId; //наряд на работу, в рамках которого будет работать транспортное средство;
	private Long driverId;
	private Long routeId;
	private Long rsTypeId; //Тип работы т/с
	private Long shiftTypeId; //Тип смены	
	/**
	 * Kept apart from runAt and returnAt; no setter derives one of these dates from another.
	 */
	private Date date;
	private Date runAt; //Дата начала
	private Date returnAt; //Дата конца

	/**
	 * The text starts with the label NewTransportParam. It lists the date, the run and return
	 * times, and the transport, driver, route, rsType and shiftType ids. waybillId and warrantId
	 * do not appear in it.
	 */
	@Override
	public String toString() {
		return new StringBuilder("NewTransportParam {").append("date = ").append(date).append(", ")
				.append(", runAt = ").append(runAt).append(", returnAt = ").append(returnAt)
				.append(", transportId = ").append(transportId).append(", driverId = ").append(driverId)
				.append(", routeId = ").append(routeId)
				.append(", rsTypeId = ").append(rsTypeId)
				.append(", shiftTypeId = ").append(shiftTypeId).append("}").toString();
	}

	public Long getTransportId() {
		return transportId;
	}

	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}

	public Long getDriverId() {
		return driverId;
	}

	public void setDriverId(Long driverId) {
		this.driverId = driverId;
	}

	public Long getRouteId() {
		return routeId;
	}

	public void setRouteId(Long routeId) {
		this.routeId = routeId;
	}

	public Long getRsTypeId() {
		return rsTypeId;
	}

	public void setRsTypeId(Long rsTypeId) {
		this.rsTypeId = rsTypeId;
	}

	public Long getShiftTypeId() {
		return shiftTypeId;
	}

	public void setShiftTypeId(Long shiftTypeId) {
		this.shiftTypeId = shiftTypeId;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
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
