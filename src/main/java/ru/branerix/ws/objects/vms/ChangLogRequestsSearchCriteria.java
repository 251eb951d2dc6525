/*
 * Common criteria plus an array of request ids, kept by reference exactly as the setter receives
 * it.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ChangLogRequestsSearchCriteria extends CommonSearchCriteria {

	private Long[] requestListId;

	public Long[] getRequestListId() {
		return requestListId;
	}

	public void setRequestListId(Long[] requestListId) {
		this.requestListId = requestListId;
	}
}
