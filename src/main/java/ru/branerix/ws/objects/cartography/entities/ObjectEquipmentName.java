/*
 * Entity adding a single name string to the inherited LowlevelEntityWithChangerInfo state; the
 * name is null until set.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ObjectEquipmentName extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -7926383567462617004L;

	private String name;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
