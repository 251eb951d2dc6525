/*
 * Entity granting a RightsOwner permissions on an area. The area is identified by a plain way id
 * and a zone name, and it carries a geometry string that is not mapped. Its permission fields
 * mirror GeoAccessByTags2RightsOwnerLink, but its target is an area instead of a tag rule.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.core.entities.RightsOwner;

@Entity
public class Geoarea2RightsOwnerLink extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = 7628818521932806302L;

	private RightsOwner owner;
	private Long way_id;
	private String geom;
	private String nameZone;
	/**
	 * rights, allowWrite and allowAccept are boxed Integers, so each is null when unset.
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

	public Long getWay_id()
	{
		return way_id;
	}

	public void setWay_id(Long way_id)
	{
		this.way_id = way_id;
	}

	@Transient
	public String getGeom()
	{
		return geom;
	}

	public void setGeom(String geom)
	{
		this.geom = geom;
	}

	public String getNameZone()
	{
		return nameZone;
	}

	public void setNameZone(String nameZone)
	{
		this.nameZone = nameZone;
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
