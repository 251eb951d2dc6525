/*
 * JPA entity Permission4Cargo that declares no properties of its own beyond
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Permission4Cargo extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 488220247551520326L;
}
