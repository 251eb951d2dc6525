/*
 * Directory entity with no fields of its own; everything it stores comes from the Directories base
 * mapping.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class DeviceRepairingResult extends Directories {
	private static final long serialVersionUID = 2738056627415733578L;
}
