/*
 * JPA entity with no properties of its own; it persists only the inherited
 * LowlevelEntityWithChangerInfo fields.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ChangLogRequests extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1062972417427121613L;
}
