/*
 * Search criteria for Analytic2EntityClassLink records, adding a class name filter to the paging,
 * sorting and date filters of CommonSearchCriteria.
 */
package ru.branerix.ws.objects.analytics;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Analytic2EntityClassLinkSearchCriteria extends CommonSearchCriteria
{
	private static final long serialVersionUID = -1550177644506707259L;

	private String className;

	public String getClassName()
	{
		return className;
	}

	public void setClassName(String className)
	{
		this.className = className;
	}
}
