package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * Точка весового контроля
 */
@Entity
public class PointWeightControl extends RoadNetwork {
	private static final long serialVersionUID = -5304505604691296422L;

	private TypeControlObject typeControlObject;
	/**
	 * Working period kept as free text, so no format or range of hours is checked here.
	 */
	private String period;
	private String location;
	
	/**
	 * Период работы в сутках
	 * @return the period
	 */
	public String getPeriod() {
		return period;
	}

	/**
	 * Период работы в сутках
	 * @param period the period to set
	 */
	public void setPeriod(String period) {
		this.period = period;
	}

	/**
	 * Тип объекта весового контроля
	 * @return the typeControlObject
	 */
	@ManyToOne
	public TypeControlObject getTypeControlObject() {
		return typeControlObject;
	}

	/**
	 * Тип объекта весового контроля
	 * @param typeControlObject the typeControlObject to set
	 */
	public void setTypeControlObject(TypeControlObject typeControlObject) {
		this.typeControlObject = typeControlObject;
	}

	/**
	 * Местоположение
	 * @return the location
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * Местоположение
	 * @param location the location to set
	 */
	public void setLocation(String location) {
		this.location = location;
	}
	
	
	
}
