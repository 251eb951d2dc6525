/*
 * JPA entity pairing an EquipmentKind with a DisabledPersonKind; AbstractMapEntry2EquipmentLink
 * points at these pairs.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class DisabledPerson2EquipmentLink extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = 5681788388799395138L;

	private EquipmentKind equipmentKind;
	private DisabledPersonKind disabledPersonKind;

	/**
	 * Both sides are many-to-one, so one equipment kind or person kind can appear in many pairs,
	 * and this entity's table holds both foreign keys.
	 */
	@ManyToOne
	public EquipmentKind getEquipmentKind()
	{
		return equipmentKind;
	}

	public void setEquipmentKind(EquipmentKind equipmentKind)
	{
		this.equipmentKind = equipmentKind;
	}

	@ManyToOne
	public DisabledPersonKind getDisabledPersonKind()
	{
		return disabledPersonKind;
	}

	public void setDisabledPersonKind(DisabledPersonKind disabledPersonKind)
	{
		this.disabledPersonKind = disabledPersonKind;
	}
}
