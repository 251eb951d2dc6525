/*
 * Entity holding a transport type id as a plain Long column. It is not a relation, so no related
 * entity is loaded with it, and it is null until set.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class TagsMatchingR extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -1434388234885425218L;

	private Long transportTypes_id;

	public Long getTransportTypes_id()
	{
		return transportTypes_id;
	}

	public void setTransportTypes_id(Long transportTypes_id)
	{
		this.transportTypes_id = transportTypes_id;
	}
}
