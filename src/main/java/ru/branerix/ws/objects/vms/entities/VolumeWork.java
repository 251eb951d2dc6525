/*
 * Persistent entity that adds no properties to LowlevelEntityWithChangerInfo; only its
 * serialVersionUID is its own.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class VolumeWork extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 4282506203015445624L;
}
