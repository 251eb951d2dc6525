/*
 * Extends AbstractNDData with two extra nullable values: a Double northAngle and an Integer
 * deviation.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.vms.entities.AbstractNDData;

public class NDDataThin extends AbstractNDData {

	private static final long serialVersionUID = -786519699582267300L;

	/**
	 * Both fields stay null until set, so readers must handle missing values before they unbox
	 * them.
	 */
	private Double northAngle;
	private Integer deviation;

	public Double getNorthAngle() {
		return northAngle;
	}

	public void setNorthAngle(Double northAngle) {
		this.northAngle = northAngle;
	}

	public Integer getDeviation() {
		return deviation;
	}

	public void setDeviation(Integer deviation) {
		this.deviation = deviation;
	}
}
