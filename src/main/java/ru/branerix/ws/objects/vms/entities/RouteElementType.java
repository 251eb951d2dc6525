/*
 * Directory entity adding no state to Directories; RouteElement.type does not reference it.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class RouteElementType extends Directories {
	private static final long serialVersionUID = 3268745286346839188L;
}
