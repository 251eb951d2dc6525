/*
 * Entity subtype of LowlevelEntityWithChangerInfo declaring no fields; everything it stores comes
 * from the superclass.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ObjectEquipmentAvail extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -8917836376855357029L;
}
