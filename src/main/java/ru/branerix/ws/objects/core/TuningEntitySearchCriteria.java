/*
 * Base criteria for tuning entities that filters by name and by class name;
 * ReportTuningSearchCriteria extends it without adding fields.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска настроек.
 */
public class TuningEntitySearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -3272410726938290490L;

	private String name;
	/**
	 * This is a plain string with no format check here.
	 */
	private String className;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
