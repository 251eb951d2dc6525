/*
 * Persistent entity type with no fields of its own beyond those inherited from
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class TerritorialOrder2 extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3690561570038122353L;
}
