/*
 * Adds two optional string filters, a plugin name and its main class name, to the inherited
 * criteria.
 */
package ru.branerix.ws.objects.core;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Критерий поиска плагинов.
 */
public class PluginsSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 3030314734928506737L;

	private String name;
	/**
	 * This is called mainClassName here, while the matching property on the Plugins entity is
	 * called mainClass.
	 */
	private String mainClassName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMainClassName() {
		return mainClassName;
	}

	public void setMainClassName(String mainClassName) {
		this.mainClassName = mainClassName;
	}
}
