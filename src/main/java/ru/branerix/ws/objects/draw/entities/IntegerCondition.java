/*
 * Condition whose payload is an Integer, as used for opacity and diameter conditions.
 */
package ru.branerix.ws.objects.draw.entities;

import javax.persistence.Entity;

@Entity
public class IntegerCondition extends AbstractCondition {

	private static final long serialVersionUID = 7814621412566407766L;

	private Integer value;

	public Integer getValue() {
		return value;
	}
	public void setValue(Integer value) {
		this.value = value;
	}
}
