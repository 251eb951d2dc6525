package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class TypeObjects2EquipmentLink extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -3141036080194408611L;
}
