/*
 * JPA entity recording one outside temperature value for a date.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class OutsideTemperature extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1028720667849793531L;

	private Date date;
	/**
	 * Boxed Double, so null means no reading, unlike a stored 0.0. The date object is shared by
	 * reference with callers.
	 */
	private Double temperature;

	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}

	public Double getTemperature() {
		return temperature;
	}
	public void setTemperature(Double temperature) {
		this.temperature = temperature;
	}
}
