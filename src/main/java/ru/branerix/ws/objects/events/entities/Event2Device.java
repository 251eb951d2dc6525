/*
 * A JPA entity binding an event template to a device through a plain Long deviceId, with all other
 * columns inherited.
 */
package ru.branerix.ws.objects.events.entities;

import javax.persistence.Entity;

@Entity
public class Event2Device extends AbstractEvent2Device {

	private static final long serialVersionUID = 4503058972158564991L;

	private Long deviceId;

	public Long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
}
