/*
 * Serializable holder of an id, a name, a description, a geometry string and a Way reference, all
 * mutable through setters. Serializing a GeoZone also writes its Way, so that Way must itself be
 * serializable at that moment.
 */
package ru.branerix.ws.objects.cartography.ext;

import java.io.Serializable;

import ru.branerix.ws.objects.cartography.entities.Way;

public class GeoZone implements Serializable
{
	private static final long serialVersionUID = 8370640650985329867L;

	private Long id;
	private String name;
	private String description;
	private String geom;
	private Way way;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getGeom()
	{
		return geom;
	}

	public void setGeom(String geom)
	{
		this.geom = geom;
	}

	public Way getWay()
	{
		return way;
	}

	public void setWay(Way way)
	{
		this.way = way;
	}
}
