/*
 * Search criteria for transport types, adding a free-text quickSearch string to
 * CommonSearchCriteria.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class TransportTypesRSearchCriteria extends CommonSearchCriteria
{
	private static final long serialVersionUID = -1654192676033730645L;

	private String quickSearch;

	public String getQuickSearch()
	{
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch)
	{
		this.quickSearch = quickSearch;
	}
}
