package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * The one filter is an array of root ids, held by reference.
 */
public class ParameterDependenciesRowSearchCriteria extends CommonSearchCriteria {
	/**
	 * Набор id-ов, относящихся к одному и тому же
	 * дереву
	 */
	private Long[] rootIdList;

	public Long[] getRootIdList() {
		return rootIdList;
	}

	public void setRootIdList(Long[] rootIdList) {
		this.rootIdList = rootIdList;
	}

}
