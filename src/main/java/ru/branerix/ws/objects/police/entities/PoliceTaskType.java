/*
 * Directory entity for task types; it adds no fields.
 */
package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class PoliceTaskType extends Directories {

	private static final long serialVersionUID = -7880479704510042038L;
}
