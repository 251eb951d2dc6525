/*
 * Common criteria narrowed by an array of transport ids. The setter keeps the caller's array
 * itself, so later edits to that array show through here.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Binding2BusRoutesSearchCriteria extends CommonSearchCriteria {

	private Long[] transportIdList;

	public Long[] getTransportIdList() {
		return transportIdList;
	}

	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}
}
