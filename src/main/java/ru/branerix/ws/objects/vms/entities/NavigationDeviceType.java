/*
 * Directory entity for navigation device types: a persisted plugin name plus a
 * DeviceParameterNames array.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class NavigationDeviceType extends Directories {
	private static final long serialVersionUID = 636730091473411724L;

	private DeviceParameterNames[] deviceParameterNames;
	private String pluginName;

	@Transient
	public DeviceParameterNames[] getDeviceParameterNames() {
		return deviceParameterNames;
	}
	public void setDeviceParameterNames(DeviceParameterNames[] deviceParameterNames) {
		this.deviceParameterNames = deviceParameterNames;
	}

	public String getPluginName() {
		return pluginName;
	}
	public void setPluginName(String pluginName) {
		this.pluginName = pluginName;
	}
}
