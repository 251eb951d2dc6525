/*
 * Extends CommonSearchCriteria with only a quick-search string, stored and returned unchanged,
 * null included.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class AbstractMapnikEntrySearchCriteria extends CommonSearchCriteria
{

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
