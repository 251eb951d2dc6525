/*
 * Adds one name filter to the inherited criteria.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска настроек интеграции.
 */
public class IntegrationTuningSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -3680777325172810958L;

	/**
	 * This stays null until setName is called; the class never checks or trims it.
	 */
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
