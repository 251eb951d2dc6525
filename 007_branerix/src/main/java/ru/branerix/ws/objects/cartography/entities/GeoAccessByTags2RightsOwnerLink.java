package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.core.entities.RightsOwner;

@Entity
public class GeoAccessByTags2RightsOwnerLink extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = 7538682637205314393L;

	private RightsOwner owner;

	@ManyToOne
	public RightsOwner getOwner()
	{
		return owner;
	}

	public void setOwner(RightsOwner owner)
	{
		this.owner = owner;
	}
}
