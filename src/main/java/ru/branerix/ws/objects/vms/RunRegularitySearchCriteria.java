/*
 * Adds a warrant id array to CommonSearchCriteria; the setter stores the caller's array reference,
 * and an unset value stays null.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RunRegularitySearchCriteria extends CommonSearchCriteria {

	private Long[] warrantIdList;

	public Long[] getWarrantIdList() {
		return warrantIdList;
	}

	public void setWarrantIdList(Long[] warrantIdList) {
		this.warrantIdList = warrantIdList;
	}
}
