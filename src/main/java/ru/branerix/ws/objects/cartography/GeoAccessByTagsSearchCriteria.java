/*
 * Search criteria for geo access by tags, adding one free-text quickSearch string to
 * CommonSearchCriteria.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class GeoAccessByTagsSearchCriteria extends CommonSearchCriteria
{
	private static final long serialVersionUID = -2342036558942973190L;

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
