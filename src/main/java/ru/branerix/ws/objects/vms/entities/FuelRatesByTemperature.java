/*
 * Entity holding a fuel rate and a heater rate for a temperature band bounded by tMin and tMax.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class FuelRatesByTemperature extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 564892825788219006L;

	private Double rate;
	private Double heaterRate;
	/**
	 * No rule here keeps tMin below tMax or stops bands from overlapping, and readers decide
	 * whether a bound is inclusive.
	 */
	private Double tMin;
	private Double tMax;

	public Double getRate() {
		return rate;
	}
	public void setRate(Double rate) {
		this.rate = rate;
	}

	public Double getHeaterRate() {
		return heaterRate;
	}
	public void setHeaterRate(Double heaterRate) {
		this.heaterRate = heaterRate;
	}

	/**
	 * Accessor names keep the field's lowercase t, as in gettMin; renaming them changes the
	 * property name derived from the getter.
	 */
	public Double gettMin() {
		return tMin;
	}
	public void settMin(Double tMin) {
		this.tMin = tMin;
	}

	public Double gettMax() {
		return tMax;
	}
	public void settMax(Double tMax) {
		this.tMax = tMax;
	}
}
