/*
 * Directory entity for replace reasons, adding nothing to inherited Directories fields.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ReplaceReason extends Directories {
	private static final long serialVersionUID = -2593597875292654851L;
}
