package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class FuelRatesByTemperature extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 564892825788219006L;

	private Double rate;
	private Double heaterRate;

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
}
