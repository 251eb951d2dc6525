/*
 * Persistent entity type with no fields of its own beyond those inherited from
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class SubRoads2Road extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -857943473672726499L;
}
