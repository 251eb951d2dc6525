/*
 * Entity linking a Driver, many-to-one, to a Double koof. Rows of this class persist on their own;
 * FuelMeasurement's transient byDrivers array does not store them.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class FuelMeasurementByDriver extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 3777345743059355038L;

	private Driver driver;
	private Double koof;

	@ManyToOne
	public Driver getDriver() {
		return driver;
	}
	public void setDriver(Driver driver) {
		this.driver = driver;
	}

	public Double getKoof() {
		return koof;
	}
	public void setKoof(Double koof) {
		this.koof = koof;
	}
}
