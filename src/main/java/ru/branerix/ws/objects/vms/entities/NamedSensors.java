/*
 * JPA entity that attaches a name, ourName, to one NavigationDevice.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class NamedSensors extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1671783757156308638L;

	private NavigationDevice device;
	private String ourName;

	/**
	 * This is a many-to-one link, so several named-sensor rows may reference the same
	 * NavigationDevice; the setter stores the reference without any check.
	 */
	@ManyToOne
	public NavigationDevice getDevice() {
		return device;
	}
	public void setDevice(NavigationDevice device) {
		this.device = device;
	}

	public String getOurName() {
		return ourName;
	}
	public void setOurName(String ourName) {
		this.ourName = ourName;
	}
}
