/*
 * Search criteria for additional fields, narrowed by an array of object ids. The array is held by
 * reference and not copied.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class AdditionalFieldsSearchCriteria extends CommonSearchCriteria {

	private Long[] objectIdList;

	public Long[] getObjectIdList() {
		return objectIdList;
	}

	public void setObjectIdList(Long[] objectIdList) {
		this.objectIdList = objectIdList;
	}
}
