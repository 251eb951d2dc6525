/*
 * Entity linking a MapSource to a RightsOwner through two many-to-one foreign keys. One row is one
 * pairing, so a source shared with several owners takes several rows.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.core.entities.RightsOwner;

@Entity
public class MapSource2RightsOwnerLink extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = 1978995638608688714L;

	private MapSource source;
	private RightsOwner owner;

	@ManyToOne
	public MapSource getSource()
	{
		return source;
	}

	public void setSource(MapSource source)
	{
		this.source = source;
	}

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
