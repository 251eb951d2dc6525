/*
 * Mapnik entry entity for a style whose Rule array is @Transient, so JPA never stores that array
 * and it loads as null.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
public class Style extends AbstractMapnikEntry
{
	private static final long serialVersionUID = -8108622524127934256L;

	private Rule[] rules;

	@Transient
	public Rule[] getRules()
	{
		return rules;
	}

	public void setRules(Rule[] rules)
	{
		this.rules = rules;
	}
}
