/*
 * Common criteria restricted by an array of contract ids, held as the same array instance the
 * caller passed in.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ContractPerformedWorksSearchCriteria extends CommonSearchCriteria {

	private Long[] contractIdList;

	public Long[] getContractIdList() {
		return contractIdList;
	}

	public void setContractIdList(Long[] contractIdList) {
		this.contractIdList = contractIdList;
	}
}
