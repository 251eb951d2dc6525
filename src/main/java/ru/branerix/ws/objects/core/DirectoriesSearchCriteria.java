/*
 * Criteria that add three optional strings to CommonSearchCriteria.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий для поиска записей справочников: по коду, описанию и строке быстрого поиска.
 */
public class DirectoriesSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -8547010447862306231L;

	/**
	 * Each field is null until set and is stored exactly as given, with no trimming or case change
	 * in this class.
	 */
	private String code;
	private String description;
	private String quickSearch;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
