/*
 * Adds only a quickSearch string to CommonSearchCriteria, read and written through one getter and
 * setter pair.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Statement4PermitSearchCriteria extends CommonSearchCriteria {

	private String quickSearch;

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
