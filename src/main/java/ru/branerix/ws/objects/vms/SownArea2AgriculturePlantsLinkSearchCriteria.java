/*
 * Adds a sownAreaIdList array to CommonSearchCriteria; the array is kept by reference, so later
 * element edits show through the getter.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class SownArea2AgriculturePlantsLinkSearchCriteria extends CommonSearchCriteria {

	private Long[] sownAreaIdList;

	public Long[] getSownAreaIdList() {
		return sownAreaIdList;
	}

	public void setSownAreaIdList(Long[] sownAreaIdList) {
		this.sownAreaIdList = sownAreaIdList;
	}
}
