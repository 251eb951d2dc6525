/*
 * Does not override filter, so every DataFromSatellites value passes the inherited one.
 */
package ru.branerix.ws.business.vms.websocket.objects;

import java.util.List;

import ru.branerix.websocket.transport.SubscribingOptions;
import ru.branerix.ws.objects.vms.entities.DataFromSatellites;

/**
 * Подписка на пакеты системы systemName с кодами из packageNames ("0xA0"...); пакеты подбирает
 * сервер, знающий формат системы.
 */
public class SubscribingOptions_SendListDataFromSatellites extends SubscribingOptions<DataFromSatellites> {

	private static final long serialVersionUID = 1L;

	/**
	 * Has a setter but, unlike packageNames, no getter in this class.
	 */
	private String systemName;
	private List<String> packageNames;

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public List<String> getPackageNames() {
		return packageNames;
	}

	public void setPackageNames(List<String> packageNames) {
		this.packageNames = packageNames;
	}
}
