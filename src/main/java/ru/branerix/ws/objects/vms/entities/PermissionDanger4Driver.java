/*
 * Entity pairing one Driver with the startAt to endAt period inherited from PermissionDanger;
 * several rows may share a driver.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class PermissionDanger4Driver extends PermissionDanger {
	private static final long serialVersionUID = -2887879398991263289L;

	private Driver driver;

	@ManyToOne
	public Driver getDriver() {
		return driver;
	}
	public void setDriver(Driver driver) {
		this.driver = driver;
	}
}
