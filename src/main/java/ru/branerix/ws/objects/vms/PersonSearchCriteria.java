/*
 * Search criteria for persons that add an array of contractor ids, a name and a quickSearch string
 * to the common criteria. All three start null and are returned exactly as set, with no trimming
 * or validation.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * 
 * Модель данных для критериев поиска персон
 * 
 */
public class PersonSearchCriteria extends CommonSearchCriteria {

	private Long[] contractorIdList;
	private String name;
	private String quickSearch;

	public Long[] getContractorIdList() {
		return contractorIdList;
	}

	public void setContractorIdList(Long[] contractorIdList) {
		this.contractorIdList = contractorIdList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
