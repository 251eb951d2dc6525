/*
 * Carries one array of owner ids on top of CommonSearchCriteria, stored and returned by reference.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RestrictionOfReportingSearchCriteria extends CommonSearchCriteria {

	private Long[] ownerIdList;

	public Long[] getOwnerIdList() {
		return ownerIdList;
	}

	public void setOwnerIdList(Long[] ownerIdList) {
		this.ownerIdList = ownerIdList;
	}

}
