/*
 * Persists the plug-in name, an Integer type and a forDispatcher flag as basic columns on top of
 * the directory columns. AbstractEvent2Device refers to it many-to-one.
 */
package ru.branerix.ws.objects.events.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;

/**
 * Шаблон события: модуль (plug-in), вычисляющий событие, и переменные его настройки.
 */
@Entity
public class EventTemplate extends Directories {

	private static final long serialVersionUID = -3127947006410426756L;

	private String pluginName;
	private Integer type;
	private Integer forDispatcher;
	/**
	 * This array is transient, so JPA skips it. The variables must be attached by other code after
	 * loading, just as the per-binding values are in AbstractEvent2Device.
	 */
	private IntegrationTuningVar[] listVar;

	public String getPluginName() {
		return pluginName;
	}
	public void setPluginName(String pluginName) {
		this.pluginName = pluginName;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public Integer getForDispatcher() {
		return forDispatcher;
	}
	public void setForDispatcher(Integer forDispatcher) {
		this.forDispatcher = forDispatcher;
	}
	@Transient
	public IntegrationTuningVar[] getListVar() {
		return listVar;
	}
	public void setListVar(IntegrationTuningVar[] listVar) {
		this.listVar = listVar;
	}
}
