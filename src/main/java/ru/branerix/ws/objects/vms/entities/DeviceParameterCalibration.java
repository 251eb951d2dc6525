/*
 * JPA entity configuring the calibration of one DeviceParameterNames entry for a Transport. It
 * holds the Integer settings typeFilter, indexField, flagLitersPerHour and inCalculation. Its
 * CalibrationItem array is transient and is never saved through this entity, so the items must be
 * stored and loaded separately.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class DeviceParameterCalibration extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1060728377955146521L;

	private Transport transport;
	private Integer typeFilter;
	private CalibrationItem[] items;
	private DeviceParameterNames parameterNames;
	private Integer indexField;
	/**
	 * These Integer flags are stored as numbers, not booleans, and their allowed values are not
	 * checked, so null and any integer are accepted.
	 */
	private Integer flagLitersPerHour;
	private Integer inCalculation;

	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}

	public Integer getTypeFilter() {
		return typeFilter;
	}
	public void setTypeFilter(Integer typeFilter) {
		this.typeFilter = typeFilter;
	}

	/**
	 * The array is returned as held, without a copy, so any edit a caller makes to it shows up
	 * here.
	 */
	@Transient
	public CalibrationItem[] getItems() {
		return items;
	}
	public void setItems(CalibrationItem[] items) {
		this.items = items;
	}

	@ManyToOne
	public DeviceParameterNames getParameterNames() {
		return parameterNames;
	}
	public void setParameterNames(DeviceParameterNames parameterNames) {
		this.parameterNames = parameterNames;
	}

	public Integer getIndexField() {
		return indexField;
	}
	public void setIndexField(Integer indexField) {
		this.indexField = indexField;
	}

	public Integer getFlagLitersPerHour() {
		return flagLitersPerHour;
	}
	public void setFlagLitersPerHour(Integer flagLitersPerHour) {
		this.flagLitersPerHour = flagLitersPerHour;
	}

	public Integer getInCalculation() {
		return inCalculation;
	}
	public void setInCalculation(Integer inCalculation) {
		this.inCalculation = inCalculation;
	}
}
