/*
 * JPA entity storing one message string for a MobileDevice, which is referenced many to one,
 * together with an Integer inout marker.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class DeviceMessages extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1780676140321541581L;

	/**
	 * inout is a boxed Integer whose values are not restricted here, so any number, or null, can
	 * be stored.
	 */
	private Integer inout;
	private String message;
	private MobileDevice device;

	public Integer getInout() {
		return inout;
	}
	public void setInout(Integer inout) {
		this.inout = inout;
	}

	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}

	@ManyToOne
	public MobileDevice getDevice() {
		return device;
	}
	public void setDevice(MobileDevice device) {
		this.device = device;
	}
}
