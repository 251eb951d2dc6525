/*
 * Directory entity whose only content is what Directories declares, plus a serialVersionUID.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class CheckPointType extends Directories {
	private static final long serialVersionUID = 1448673554708801252L;
}
