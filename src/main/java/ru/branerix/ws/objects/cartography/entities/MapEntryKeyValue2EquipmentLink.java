/*
 * Entity whose only field of its own is a many-to-one reference to EquipmentKind, mapped as a
 * foreign key; many rows may point at the same equipment kind.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class MapEntryKeyValue2EquipmentLink extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -7036556819020148642L;

	private EquipmentKind equipmentKind;

	@ManyToOne
	public EquipmentKind getEquipmentKind()
	{
		return equipmentKind;
	}

	public void setEquipmentKind(EquipmentKind equipmentKind)
	{
		this.equipmentKind = equipmentKind;
	}
}
