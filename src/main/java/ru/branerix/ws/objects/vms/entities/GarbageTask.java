/*
 * Entity with no fields of its own; it persists only what the LowlevelEntityWithChangerInfo base
 * maps.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class GarbageTask extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1766657581958241628L;
}
