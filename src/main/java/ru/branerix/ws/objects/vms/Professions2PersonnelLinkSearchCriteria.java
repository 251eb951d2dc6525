/*
 * Narrows the common criteria by an array of personnel ids, kept by reference and null when not
 * given.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Professions2PersonnelLinkSearchCriteria extends CommonSearchCriteria {

	private Long[] personnelIdList;

	public Long[] getPersonnelIdList() {
		return personnelIdList;
	}

	public void setPersonnelIdList(Long[] personnelIdList) {
		this.personnelIdList = personnelIdList;
	}
}
