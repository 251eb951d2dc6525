/*
 * Transport link subtype that adds a many-to-one reference to a Driver, so the same driver may
 * appear in many links.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class Transport2DriverLink extends AbstractTransportLink {
	private static final long serialVersionUID = -4525811874633606315L;

	private Driver driver;

	@ManyToOne
	public Driver getDriver() {
		return driver;
	}
	public void setDriver(Driver driver) {
		this.driver = driver;
	}
}
