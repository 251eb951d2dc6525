/*
 * Holds a single social object passport ID, null until set, on top of the inherited
 * CommonSearchCriteria fields.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class SocialObjectPassportChildrenSearchCriteria extends CommonSearchCriteria
{
	private Long socialObjectPassportId;
	
	public Long getSocialObjectPassportId()
	{
		return socialObjectPassportId;
	}
	
	public void setSocialObjectPassportId(Long socialObjectPassportId)
	{
		this.socialObjectPassportId = socialObjectPassportId;
	}
}
