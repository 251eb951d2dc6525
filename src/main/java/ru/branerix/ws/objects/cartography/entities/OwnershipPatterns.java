/*
 * Directories entity subtype with no fields of its own; every property comes from Directories.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class OwnershipPatterns extends Directories
{
	private static final long serialVersionUID = -9048687663619457954L;
}
