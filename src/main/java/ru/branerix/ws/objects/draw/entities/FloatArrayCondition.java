/*
 * Condition carrying a Float array, as used for dash patterns; the array is transient, so only the
 * inherited fields are stored.
 */
package ru.branerix.ws.objects.draw.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
public class FloatArrayCondition extends AbstractCondition {

	private static final long serialVersionUID = -498572254500837771L;

	private Float[] value;

	@Transient
	public Float[] getValue() {
		return value;
	}
	public void setValue(Float[] value) {
		this.value = value;
	}
}
