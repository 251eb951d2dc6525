/*
 * Criteria that add an array of place ids and an Integer type to CommonSearchCriteria; both are
 * null until set.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска связей приложения с рабочими местами.
 */
public class App2WorkPlaceSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 31995660199505233L;

	private Long[] placeIdList;
	private Integer type;

	public Long[] getPlaceIdList() {
		return placeIdList;
	}

	/**
	 * Stores the caller's array itself, not a copy, so later changes to that array show through
	 * getPlaceIdList.
	 */
	public void setPlaceIdList(Long[] placeIdList) {
		this.placeIdList = placeIdList;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
