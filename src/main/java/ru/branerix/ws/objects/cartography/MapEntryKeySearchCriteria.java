/*
 * Search criteria for map entries that add a key and a free-text quickSearch to
 * CommonSearchCriteria; both are plain strings left null when unused.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class MapEntryKeySearchCriteria extends CommonSearchCriteria
{
	private static final long serialVersionUID = -2345480596774796435L;

	private String key;
	private String quickSearch;

	public String getKey()
	{
		return key;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public String getQuickSearch()
	{
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch)
	{
		this.quickSearch = quickSearch;
	}
}
