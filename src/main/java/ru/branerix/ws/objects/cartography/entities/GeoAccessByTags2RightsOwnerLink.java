/*
 * Entity joining a RightsOwner to a GeoAccessByTags rule with three Integer permission values.
 * Each row is one owner-to-rule pairing. Both sides are many-to-one, so one owner or one rule can
 * appear in many rows.
 */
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
	private GeoAccessByTags accessByTags;
	/**
	 * rights, allowWrite and allowAccept are boxed Integers, each null when unset, and this class
	 * keeps no relation between them.
	 */
	private Integer rights;
	private Integer allowWrite;
	private Integer allowAccept;

	@ManyToOne
	public RightsOwner getOwner()
	{
		return owner;
	}

	public void setOwner(RightsOwner owner)
	{
		this.owner = owner;
	}

	@ManyToOne
	public GeoAccessByTags getAccessByTags()
	{
		return accessByTags;
	}

	public void setAccessByTags(GeoAccessByTags accessByTags)
	{
		this.accessByTags = accessByTags;
	}

	public Integer getRights()
	{
		return rights;
	}

	public void setRights(Integer rights)
	{
		this.rights = rights;
	}

	public Integer getAllowWrite()
	{
		return allowWrite;
	}

	public void setAllowWrite(Integer allowWrite)
	{
		this.allowWrite = allowWrite;
	}

	public Integer getAllowAccept()
	{
		return allowAccept;
	}

	public void setAllowAccept(Integer allowAccept)
	{
		this.allowAccept = allowAccept;
	}
}
