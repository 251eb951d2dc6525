/*
 * Transport link subtype that adds a many-to-one reference to a MobileDevice, so one device row
 * may be shared by several links.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class Transport2MobileDeviceLink extends AbstractTransportLink {
	private static final long serialVersionUID = -1805265856047174271L;

	private MobileDevice device;

	@ManyToOne
	public MobileDevice getDevice() {
		return device;
	}
	public void setDevice(MobileDevice device) {
		this.device = device;
	}
}
