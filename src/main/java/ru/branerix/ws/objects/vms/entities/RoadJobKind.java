/*
 * JPA entity extending Directories with a measurement unit, a coefficient, a speed range, a
 * colour, a work value and an array of parameter names. Mapping annotations sit on getters, and
 * the array getter is @Transient, so the names are held only in memory. The deprecated single-name
 * accessors read that array and never write it.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class RoadJobKind extends Directories {

	private static final long serialVersionUID = -1292466893014018575L;
	
	private DeviceParameterNames[] parameterNamesList;
	private MeasurementUnits unit;
	private double koof;
	private double minSpeed;
	private double maxSpeed;
	private int color;
	
	/**
	 * Defaults to 0, so a new instance holds 0 rather than null until set.
	 */
	private Integer work = 0;
	
	


	public Integer getWork() {
		return work;
	}

	public void setWork(Integer work) {
		this.work = work;
	}

	@Deprecated
	@Transient
	public DeviceParameterNames getParameterNames() {
		// Yields the first array element, or null when the array is null or empty; for example [a,
		// b] gives a.
		return this.parameterNamesList != null && this.parameterNamesList.length != 0 ? this.parameterNamesList[0] : null;
	}
	@Deprecated
	public void setParameterNames(DeviceParameterNames parameterNames) {
		return;
	}
	
	@Transient
	public DeviceParameterNames[] getParameterNamesList() {
		return parameterNamesList;
	}

	public void setParameterNamesList(DeviceParameterNames[] parameterNamesList) {
		this.parameterNamesList = parameterNamesList;
	}
		
	@ManyToOne
	public MeasurementUnits getUnit() {
		return unit;
	}

	public void setUnit(MeasurementUnits unit) {
		this.unit = unit;
	}

	public double getKoof() {
		return koof;
	}

	public void setKoof(double koof) {
		this.koof = koof;
	}

	public double getMinSpeed() {
		return minSpeed;
	}

	public void setMinSpeed(double minSpeed) {
		this.minSpeed = minSpeed;
	}

	public double getMaxSpeed() {
		return maxSpeed;
	}

	public void setMaxSpeed(double maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}
	
	

}
