/*
 * JPA entity tying an owner, kept only as the raw id owner_id, to a DisabledPerson2EquipmentLink
 * through a many-to-one reference.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class AbstractMapEntry2EquipmentLink extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = 214858972477377360L;

	/**
	 * A plain Long, not an association, so no owner row is loaded through it.
	 */
	private Long owner_id;
	private DisabledPerson2EquipmentLink person2Equipment;

	public Long getOwner_id()
	{
		return owner_id;
	}

	public void setOwner_id(Long owner_id)
	{
		this.owner_id = owner_id;
	}

	@ManyToOne
	public DisabledPerson2EquipmentLink getPerson2Equipment()
	{
		return person2Equipment;
	}

	public void setPerson2Equipment(DisabledPerson2EquipmentLink person2Equipment)
	{
		this.person2Equipment = person2Equipment;
	}
}
