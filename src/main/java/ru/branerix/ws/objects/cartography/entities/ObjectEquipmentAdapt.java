/*
 * Entity subtype of LowlevelEntityWithChangerInfo with no fields of its own; all its mapped state
 * is inherited.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ObjectEquipmentAdapt extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = 8319253572587166341L;
}
