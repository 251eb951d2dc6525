/*
 * Map entry entity stored in the map_nodes table. It holds a latitude and longitude pair plus
 * optional source coordinates.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "map_nodes")
public class Node extends AbstractMapEntry
{
	private static final long serialVersionUID = 8903664933616534248L;

	/**
	 * Primitive doubles: an unset lat or lon reads as 0.0 and is never null, unlike sourceX and
	 * sourceY.
	 */
	private double lat;
	private double lon;
	/**
	 * Boxed Double, so these can be null when unset.
	 */
	private Double sourceX;
	private Double sourceY;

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

	public Double getSourceX()
	{
		return sourceX;
	}

	public void setSourceX(Double sourceX)
	{
		this.sourceX = sourceX;
	}

	public Double getSourceY()
	{
		return sourceY;
	}

	public void setSourceY(Double sourceY)
	{
		this.sourceY = sourceY;
	}
}
