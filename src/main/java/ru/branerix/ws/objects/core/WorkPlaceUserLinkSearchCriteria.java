/*
 * Adds a single rights owner id to the inherited criteria.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска связей рабочих мест с владельцами прав.
 */
public class WorkPlaceUserLinkSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -352151641743759713L;

	/**
	 * This is a boxed Long that is null until setRightsOwnerId is called; no other owner filter
	 * exists here.
	 */
	private Long rightsOwnerId;

	public Long getRightsOwnerId() {
		return rightsOwnerId;
	}

	public void setRightsOwnerId(Long rightsOwnerId) {
		this.rightsOwnerId = rightsOwnerId;
	}
}
