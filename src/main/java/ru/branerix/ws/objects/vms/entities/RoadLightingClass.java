/*
 * JPA entity adding no state of its own to DirectoriesWithIcon.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class RoadLightingClass extends DirectoriesWithIcon {

	private static final long serialVersionUID = -2587474127909964020L;

}
