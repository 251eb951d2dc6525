/*
 * Entity joining TypeObjects to EquipmentKind through two many-to-one foreign keys. Each row is
 * one pairing, so a type linked to several equipment kinds needs one row per kind, and an
 * equipment kind linked to several types likewise needs one row per type.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class TypeObjects2EquipmentLink extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -3141036080194408611L;

	private TypeObjects typeObjects;
	private EquipmentKind equipmentKind;

	@ManyToOne
	public TypeObjects getTypeObjects()
	{
		return typeObjects;
	}

	public void setTypeObjects(TypeObjects typeObjects)
	{
		this.typeObjects = typeObjects;
	}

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
