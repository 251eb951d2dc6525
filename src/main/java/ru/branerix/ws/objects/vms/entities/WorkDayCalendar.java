/*
 * Directory entity inheriting all its fields from Directories, with no additions.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class WorkDayCalendar extends Directories {
	private static final long serialVersionUID = -358533884498132375L;
}
