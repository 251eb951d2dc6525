/*
 * Entity with no fields of its own; it persists only what LowlevelEntityWithChangerInfo defines.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Route2StopLink extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 758109412885467490L;
}
