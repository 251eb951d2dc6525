/*
 * Search criteria for additional field values. They can be narrowed by the ids of owning objects
 * and by additional field ids. Both arrays are held by reference and set independently, so either
 * may be null while the other is set.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class AdditionalValueFieldsSearchCriteria extends CommonSearchCriteria {

	private Long[] objectIdList;
	private Long[] additionalFieldIdList;

	public Long[] getObjectIdList() {
		return objectIdList;
	}

	public void setObjectIdList(Long[] objectIdList) {
		this.objectIdList = objectIdList;
	}

	public Long[] getAdditionalFieldIdList() {
		return additionalFieldIdList;
	}

	public void setAdditionalFieldIdList(Long[] additionalFieldIdList) {
		this.additionalFieldIdList = additionalFieldIdList;
	}
}
