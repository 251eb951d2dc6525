/*
 * Entity recording a fuel level and a delta at a date, with a per-driver breakdown that exists
 * only in memory.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class FuelMeasurement extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 4442533879483393924L;

	private Double delta;
	private FuelMeasurementByDriver[] byDrivers;
	private Date date;
	private Double fuelLevel;

	public Double getDelta() {
		return delta;
	}
	public void setDelta(Double delta) {
		this.delta = delta;
	}

	@Transient
	public FuelMeasurementByDriver[] getByDrivers() {
		return byDrivers;
	}
	public void setByDrivers(FuelMeasurementByDriver[] byDrivers) {
		this.byDrivers = byDrivers;
	}

	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}

	public Double getFuelLevel() {
		return fuelLevel;
	}
	public void setFuelLevel(Double fuelLevel) {
		this.fuelLevel = fuelLevel;
	}
}
