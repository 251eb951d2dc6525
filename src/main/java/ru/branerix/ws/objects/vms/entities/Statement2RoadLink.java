/*
 * Persistent entity type declaring no fields beyond those inherited from
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Statement2RoadLink extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 232688501458253188L;
}
