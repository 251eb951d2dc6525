/*
 * Directory entity for ownership patterns, adding nothing to the inherited Directories fields.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class OwnershipPatterns extends Directories {
	private static final long serialVersionUID = 4523064581822189978L;
}
