/*
 * Adds a single nullable function-zone id to the filters inherited from
 * SocialObjectPassportChildrenSearchCriteria.
 */
package ru.branerix.ws.objects.cartography;

public class MainFuncZoneAvailStatusLinkSearchCriteria extends
        SocialObjectPassportChildrenSearchCriteria {

    private Long funcZoneId;

	public Long getFuncZoneId() {
		return funcZoneId;
	}

	public void setFuncZoneId(Long funcZoneId) {
		this.funcZoneId = funcZoneId;
	}

}
