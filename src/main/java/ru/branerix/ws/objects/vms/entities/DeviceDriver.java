/*
 * Directory entity with nothing added to the inherited Directories fields except a
 * serialVersionUID.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class DeviceDriver extends Directories {
	private static final long serialVersionUID = -3242944092083632483L;
}
