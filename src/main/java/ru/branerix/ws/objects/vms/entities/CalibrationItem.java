/*
 * JPA entity for a single calibration entry, holding a raw Double value and the id of its
 * calibration.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class CalibrationItem extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 2513532365758037330L;

	/**
	 * The calibration is kept as a bare Long id, not a mapped association, so no related entity is
	 * fetched with this row.
	 */
	private Long calibrationId;
	private Double originalValue;

	public Long getCalibrationId() {
		return calibrationId;
	}
	public void setCalibrationId(Long calibrationId) {
		this.calibrationId = calibrationId;
	}

	public Double getOriginalValue() {
		return originalValue;
	}
	public void setOriginalValue(Double originalValue) {
		this.originalValue = originalValue;
	}
}
