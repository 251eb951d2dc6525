/*
 * Serializable bean bundling a transport id, a device id and a unique key string; all three start
 * null, the setters store whatever they are given, and nothing ties the values together.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class DataID implements Serializable {
	private static final long serialVersionUID = -7996410875151247318L;

	private Long transportId;
	private Long deviceId;
	private String uniqueKey;
	
	public DataID() {
	}

	public Long getTransportId() {
		return transportId;
	}

	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public String getUniqueKey() {
		return uniqueKey;
	}

	public void setUniqueKey(String uniqueKey) {
		this.uniqueKey = uniqueKey;
	}
	
}
