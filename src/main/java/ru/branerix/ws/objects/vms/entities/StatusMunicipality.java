/*
 * Directory entity that adds no state beyond the inherited Directories fields.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class StatusMunicipality extends Directories {
	private static final long serialVersionUID = -4547512752849960395L;
}
