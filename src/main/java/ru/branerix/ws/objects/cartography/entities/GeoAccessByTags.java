/*
 * Entity for an access rule by tags: a name, an Integer inversion value and an array of Tag
 * filters that JPA does not persist.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class GeoAccessByTags extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = 6311431601437059578L;

	private String name;
	/**
	 * Stored as given, with no limit to particular values here, and null when unset.
	 */
	private Integer inversion;
	private Tag[] filters;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Integer getInversion()
	{
		return inversion;
	}

	public void setInversion(Integer inversion)
	{
		this.inversion = inversion;
	}

	@Transient
	public Tag[] getFilters()
	{
		return filters;
	}

	public void setFilters(Tag[] filters)
	{
		this.filters = filters;
	}
}
