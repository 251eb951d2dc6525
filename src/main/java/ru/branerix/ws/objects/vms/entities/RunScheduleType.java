/*
 * Directory entity with no own state, referenced as rsType by RouteScheduleRun and
 * ScheduleDayTemplate.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class RunScheduleType extends Directories {
	private static final long serialVersionUID = 1871036204989150008L;
}
