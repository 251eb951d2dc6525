/*
 * Serializable result holder filled through its constructor. Description, geometry and coordinates
 * have no setters, so they are fixed once the object is built; only the node flag can change
 * later.
 */
package ru.branerix.ws.objects.cartography.ext;

import java.io.Serializable;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;

/**
 * Найденный объект карты: точка или контур (геометрия в WKT)
 */
public class GeoNode implements Serializable
{
	private static final long serialVersionUID = -4449411392676420765L;

	private String description;
	private String geom;
	private double lat;
	private double lon;
	/**
	 * The constructor does not set this flag, so it is false until setNode is called.
	 */
	private boolean node;

	public GeoNode(String description, String geom, double lat, double lon)
	{
		this.description = description;
		this.geom = geom;
		this.lat = lat;
		this.lon = lon;
	}

	/**
	 * Only this getter carries a ListField annotation, so the description is the one property
	 * given a list column, at order 10.
	 */
	@ListField(fields = @Field(title = "Объект", order = 10))
	public String getDescription()
	{
		return description;
	}

	public String getGeom()
	{
		return geom;
	}

	public double getLat()
	{
		return lat;
	}

	public double getLon()
	{
		return lon;
	}

	public boolean isNode()
	{
		return node;
	}

	public void setNode(boolean node)
	{
		this.node = node;
	}
}
