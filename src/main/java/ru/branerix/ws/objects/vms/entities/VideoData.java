/*
 * Persistent entity with no properties of its own beyond those inherited from
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class VideoData extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -669716208993918937L;
}
