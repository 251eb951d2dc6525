/*
 * Adds a category ID array, null until set, to the inherited object passport filters.
 */
package ru.branerix.ws.objects.cartography;

public class SocialObjectPassportSearchCriteria extends ObjectPassportSearchCriteria
{
	private Long[] categoryIdList;
	
	public Long[] getCategoryIdList()
	{
		return categoryIdList;
	}
	
	public void setCategoryIdList(Long[] categoryIdList)
	{
		this.categoryIdList = categoryIdList;
	}
}
