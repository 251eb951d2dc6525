/*
 * Entity that declares only a serial id, so its stored data is exactly the
 * LowlevelEntityWithChangerInfo base mapping.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class GarbageTask4Job extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1306751401955522245L;
}
