/*
 * Search criteria for route rule sets, adding a name filter to CommonSearchCriteria.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RouteRulesSetSearchCriteria extends CommonSearchCriteria
{
	private static final long serialVersionUID = -7073660902160410822L;

	private String name;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
