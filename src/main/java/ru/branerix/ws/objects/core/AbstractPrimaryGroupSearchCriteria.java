/*
 * Abstract criteria base that adds one nullable Long group id to CommonSearchCriteria; concrete
 * criteria inherit that field by extending it.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска объектов, принадлежащих приоритетной группе пользователей.
 */
public abstract class AbstractPrimaryGroupSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -1270813584004367925L;

	private Long primaryGroupId;

	public Long getPrimaryGroupId() {
		return primaryGroupId;
	}

	public void setPrimaryGroupId(Long primaryGroupId) {
		this.primaryGroupId = primaryGroupId;
	}
}
