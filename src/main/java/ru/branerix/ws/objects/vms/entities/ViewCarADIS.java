/*
 * Persistent record pairing a Long device identifier with a registration string called regnum; the
 * device is a plain value, not a mapped reference, so no relationship ties it to another entity.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ViewCarADIS extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3212383047474558527L;

	private Long deviceId;
	private String regnum;

	public Long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public String getRegnum() {
		return regnum;
	}
	public void setRegnum(String regnum) {
		this.regnum = regnum;
	}
}
