/*
 * Directory entity for record types, referenced many-to-one by NDData readings.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class RecordType extends Directories {
	private static final long serialVersionUID = -1735268340941626999L;
}
