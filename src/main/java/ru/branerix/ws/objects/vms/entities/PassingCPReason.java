/*
 * Directory entity for PassingCPReason values, with no fields beyond those of Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class PassingCPReason extends Directories {
	private static final long serialVersionUID = -3091314882210289805L;
}
