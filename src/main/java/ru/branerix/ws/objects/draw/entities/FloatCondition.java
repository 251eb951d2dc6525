/*
 * Condition whose payload is a single Float, as used for line width conditions.
 */
package ru.branerix.ws.objects.draw.entities;

import javax.persistence.Entity;

@Entity
public class FloatCondition extends AbstractCondition {

	private static final long serialVersionUID = 2919021715436685911L;

	private Float value;

	public Float getValue() {
		return value;
	}
	public void setValue(Float value) {
		this.value = value;
	}
}
