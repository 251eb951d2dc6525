/*
 * Persistent directory entity declaring nothing beyond the Directories fields.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class TypePassengerVehicles extends Directories {
	private static final long serialVersionUID = -1218809472635852011L;
}
