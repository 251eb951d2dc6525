/*
 * Serializable command bean with getters and setters: a device id, a command code and an array of
 * key-value parameters.
 */
package ru.branerix.ws.business.vms.websocket.objects;

import java.io.Serializable;

/**
 * Команда навигационному устройству.
 */
public class DeviceCommand implements Serializable {

	private static final long serialVersionUID = -8021025071722372787L;

	/**
	 * Boxed, so null means no device has been set.
	 */
	private Long deviceId;
	private String commandCode;
	/**
	 * Stored and returned by reference, so changes made through getParams show in the command.
	 */
	private DeviceCommandParam[] params;

	public Long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	public String getCommandCode() {
		return commandCode;
	}
	public void setCommandCode(String commandCode) {
		this.commandCode = commandCode;
	}
	public DeviceCommandParam[] getParams() {
		return params;
	}
	public void setParams(DeviceCommandParam[] params) {
		this.params = params;
	}
}
