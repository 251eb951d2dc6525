/*
 * Directory entity for professions, with no fields beyond those of Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class Professions extends Directories {
	private static final long serialVersionUID = -142306673133170035L;
}
