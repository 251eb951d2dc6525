/*
 * Entity naming a set of route rules. The RouteRule array is @Transient, so only the name is
 * mapped here, and the rules are null on a loaded set until assigned.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class RouteRulesSet extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -8864822353489485869L;

	private String name;
	private RouteRule[] rules;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	@Transient
	public RouteRule[] getRules()
	{
		return rules;
	}

	public void setRules(RouteRule[] rules)
	{
		this.rules = rules;
	}
}
