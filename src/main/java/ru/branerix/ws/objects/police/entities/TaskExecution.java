/*
 * Directory entity with no fields beyond those of Directories.
 */
package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class TaskExecution extends Directories {

	private static final long serialVersionUID = -11794834439495945L;
}
