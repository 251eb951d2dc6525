/*
 * Transport link subtype that adds a many-to-one reference to a NavigationDevice, so one device
 * row may appear in several links.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class Transport2DeviceLink extends AbstractTransportLink {
	private static final long serialVersionUID = 2406156383544736396L;

	private NavigationDevice device;

	@ManyToOne
	public NavigationDevice getDevice() {
		return device;
	}
	public void setDevice(NavigationDevice device) {
		this.device = device;
	}
}
