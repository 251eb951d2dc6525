/*
 * Filters user groups by name, by an isRole integer marker and by a free quick-search string, all
 * optional.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска групп (ролей) пользователей.
 */
public class UsersGroupSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -6012713370419568418L;

	private String name;
	/**
	 * This is a boxed Integer so it can stay null; this class does not define its valid values.
	 */
	private Integer isRole;
	/**
	 * This is kept separately from name so that a quick search and an exact name filter can be set
	 * independently.
	 */
	private String quickSearch;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getIsRole() {
		return isRole;
	}

	public void setIsRole(Integer isRole) {
		this.isRole = isRole;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
