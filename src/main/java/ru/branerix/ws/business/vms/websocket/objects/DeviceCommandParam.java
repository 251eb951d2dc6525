/*
 * Serializable pair of strings used as an element of the params array in DeviceCommand. The
 * accessors do no checks, so either part may be null.
 */
package ru.branerix.ws.business.vms.websocket.objects;

import java.io.Serializable;

/**
 * Параметр команды навигационному устройству: ключ и значение.
 */
public class DeviceCommandParam implements Serializable {

	private static final long serialVersionUID = -9027483513836650304L;

	private String key;
	private String value;

	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
