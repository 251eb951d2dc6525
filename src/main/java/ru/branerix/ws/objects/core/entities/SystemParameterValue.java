/*
 * Holds one value as a string for a referenced SystemParameter; many values may point to the same
 * parameter.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * Значение системного параметра.
 */
@Entity
public class SystemParameterValue extends LowlevelEntity {

	private static final long serialVersionUID = 3969766949871936018L;

	private SystemParameter parameter;
	private String value;

	@ManyToOne
	public SystemParameter getParameter() {
		return parameter;
	}

	public void setParameter(SystemParameter parameter) {
		this.parameter = parameter;
	}

	/**
	 * The value is kept as text whatever it represents; any typed reading is up to the caller.
	 */
	@Column
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
