/*
 * Adds a transport id array to CommonSearchCriteria; the setter keeps the array by reference, and
 * null is the default.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Transport2AttachmentsLinkSearchCriteria extends CommonSearchCriteria {

	private Long[] transportIdList;

	public Long[] getTransportIdList() {
		return transportIdList;
	}

	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}
}
