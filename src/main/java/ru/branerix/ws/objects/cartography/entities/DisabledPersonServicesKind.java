/*
 * JPA entity for disabled person service kinds that declares nothing beyond
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class DisabledPersonServicesKind extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = 9155464325947606802L;
}
