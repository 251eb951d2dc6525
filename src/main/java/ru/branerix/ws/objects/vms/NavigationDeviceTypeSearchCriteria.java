/*
 * Adds a single pluginName string to the directory search criteria; it is null unless a caller
 * sets it.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;

public class NavigationDeviceTypeSearchCriteria extends DirectoriesSearchCriteria {

	private String pluginName;

	public String getPluginName() {
		return pluginName;
	}

	public void setPluginName(String pluginName) {
		this.pluginName = pluginName;
	}
}
