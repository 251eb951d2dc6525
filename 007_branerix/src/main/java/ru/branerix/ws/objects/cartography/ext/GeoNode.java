package ru.branerix.ws.objects.cartography.ext;

import java.io.Serializable;

public class GeoNode implements Serializable
{
	private static final long serialVersionUID = -4449411392676420765L;

	private String description;
	private String geom;
	private double lat;
	private double lon;
	private boolean node;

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

	public double getLat()
	{
		return lat;
	}

	public void setLat(double lat)
	{
		this.lat = lat;
	}

	public double getLon()
	{
		return lon;
	}

	public void setLon(double lon)
	{
		this.lon = lon;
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
