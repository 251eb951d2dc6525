/*
 * Entity for one fuel operation on a Transport: its FuelOperationType, date, fuel level, mileage
 * and the Driver involved. Type, driver and transport are many-to-one references, while the
 * warrant is kept only as a number.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class FuelOperation extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 2608185189590964334L;

	/**
	 * fuelLevel and mileage are nullable Doubles, so readers must check for null before doing
	 * arithmetic.
	 */
	private Double fuelLevel;
	private Double mileage;
	private FuelOperationType opType;
	private Date date;
	private Driver driver;
	private Transport transport;
	/**
	 * A bare Long id, not a mapped association, so no warrant row is loaded with the operation and
	 * this class enforces no reference.
	 */
	private Long warrant_id;

	public Double getFuelLevel() {
		return fuelLevel;
	}
	public void setFuelLevel(Double fuelLevel) {
		this.fuelLevel = fuelLevel;
	}

	public Double getMileage() {
		return mileage;
	}
	public void setMileage(Double mileage) {
		this.mileage = mileage;
	}

	@ManyToOne
	public FuelOperationType getOpType() {
		return opType;
	}
	public void setOpType(FuelOperationType opType) {
		this.opType = opType;
	}

	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}

	@ManyToOne
	public Driver getDriver() {
		return driver;
	}
	public void setDriver(Driver driver) {
		this.driver = driver;
	}

	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}

	public Long getWarrant_id() {
		return warrant_id;
	}
	public void setWarrant_id(Long warrant_id) {
		this.warrant_id = warrant_id;
	}
}
