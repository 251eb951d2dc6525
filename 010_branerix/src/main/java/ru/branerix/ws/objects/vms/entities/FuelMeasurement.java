package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class FuelMeasurement extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 4442533879483393924L;

	private Double delta;
	private FuelMeasurementByDriver[] byDrivers;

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
}
