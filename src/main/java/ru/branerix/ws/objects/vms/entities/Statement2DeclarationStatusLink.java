/*
 * Persistent entity type with no fields of its own beyond those inherited from
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Statement2DeclarationStatusLink extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -2056399725296757971L;
}
