/*
 * Filters entity metadata either by one class name or by an array of names; the two fields are
 * independent, and either may be null.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска метаданных сущностей по имени класса.
 */
public class EntityMetaSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -2213783675574796315L;

	private String className;
	/**
	 * The array is stored and returned without copying, so changes to the caller's array after
	 * setting show through.
	 */
	private String[] classNames;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String[] getClassNames() {
		return classNames;
	}

	public void setClassNames(String[] classNames) {
		this.classNames = classNames;
	}
}
