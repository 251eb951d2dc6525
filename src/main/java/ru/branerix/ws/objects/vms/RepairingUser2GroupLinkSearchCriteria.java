/*
 * Adds a Long array of user ids to the common criteria, held as the same array instance the caller
 * passes.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RepairingUser2GroupLinkSearchCriteria extends CommonSearchCriteria {

	private Long[] userIdList;

	public Long[] getUserIdList() {
		return userIdList;
	}

	public void setUserIdList(Long[] userIdList) {
		this.userIdList = userIdList;
	}
}
