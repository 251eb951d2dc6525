/*
 * Condition whose payload is an Integer colour, stored as a column alongside the inherited
 * condition fields.
 */
package ru.branerix.ws.objects.draw.entities;

import javax.persistence.Entity;

@Entity
public class ColorCondition extends AbstractCondition {

	private static final long serialVersionUID = -273966204748140775L;

	private Integer color;

	public Integer getColor() {
		return color;
	}
	public void setColor(Integer color) {
		this.color = color;
	}
}
