/*
 * Persistent record pairing a DeviceParameterNames reference with a minimum and maximum value, an
 * Integer index and a transport kind id held as a plain Long rather than a mapped reference.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class WorkingCycleTS extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -37589951209104707L;

	private Integer indexField;
	/**
	 * minValue and maxValue are stored independently; no method compares them, so either may be
	 * null or larger than the other.
	 */
	private Double maxValue;
	private Double minValue;
	private DeviceParameterNames parameterNames;
	private Long transportKind_id;

	public Integer getIndexField() {
		return indexField;
	}
	public void setIndexField(Integer indexField) {
		this.indexField = indexField;
	}

	public Double getMaxValue() {
		return maxValue;
	}
	public void setMaxValue(Double maxValue) {
		this.maxValue = maxValue;
	}

	public Double getMinValue() {
		return minValue;
	}
	public void setMinValue(Double minValue) {
		this.minValue = minValue;
	}

	@ManyToOne
	public DeviceParameterNames getParameterNames() {
		return parameterNames;
	}
	public void setParameterNames(DeviceParameterNames parameterNames) {
		this.parameterNames = parameterNames;
	}

	public Long getTransportKind_id() {
		return transportKind_id;
	}
	public void setTransportKind_id(Long transportKind_id) {
		this.transportKind_id = transportKind_id;
	}
}
