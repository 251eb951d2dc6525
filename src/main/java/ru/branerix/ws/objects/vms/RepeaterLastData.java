/*
 * Serializable pair of a device id and a repeater code string; both stay null until their setters
 * are called.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class RepeaterLastData implements Serializable {

	private static final long serialVersionUID = 7097318312505058867L;

	private Long deviceId;
	private String codeRepeater;

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public String getCodeRepeater() {
		return codeRepeater;
	}

	public void setCodeRepeater(String codeRepeater) {
		this.codeRepeater = codeRepeater;
	}
}
