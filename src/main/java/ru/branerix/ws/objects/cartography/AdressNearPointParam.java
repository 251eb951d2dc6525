/*
 * Parameters for looking up addresses near a point: latitude, longitude, a radius and a result
 * limit, each boxed so it can be left null.
 */
package ru.branerix.ws.objects.cartography;

import java.io.Serializable;

public class AdressNearPointParam implements Serializable
{
	private static final long serialVersionUID = -5777277747214656167L;

	private Double lat;
	private Double lon;
	private Integer radius;
	private Integer limit;

	public Double getLat()
	{
		return lat;
	}

	public void setLat(Double lat)
	{
		this.lat = lat;
	}

	public Double getLon()
	{
		return lon;
	}

	public void setLon(Double lon)
	{
		this.lon = lon;
	}

	public Integer getRadius()
	{
		return radius;
	}

	public void setRadius(Integer radius)
	{
		this.radius = radius;
	}

	public Integer getLimit()
	{
		return limit;
	}

	public void setLimit(Integer limit)
	{
		this.limit = limit;
	}
}
