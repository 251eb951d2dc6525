/*
 * Common criteria extended with three separate string filters: name, code and a free-text
 * quickSearch. Each defaults to null and is stored without trimming or checks.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class CheckPointSearchCriteria extends CommonSearchCriteria {

	private String name;
	private String quickSearch;
	private String code;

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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
