/*
 * Directory entity for officer positions; it adds no fields.
 */
package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class OfficerPosition extends Directories {

	private static final long serialVersionUID = 5292808451653660726L;
}
