/*
 * Entity for a numbered point on a way. It holds a many-to-one Way reference, a plain road id, a
 * number and optional coordinates.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Stationing extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -3109000471841612415L;

	private Way way;
	/**
	 * A plain Long rather than a relation, so JPA stores only the number and loads no road entity.
	 */
	private Long road_id;
	private Integer num;
	/**
	 * Boxed Double, unlike Node's primitive lat and lon, so missing coordinates stay null instead
	 * of reading as 0.0.
	 */
	private Double lat;
	private Double lon;

	@ManyToOne
	public Way getWay()
	{
		return way;
	}

	public void setWay(Way way)
	{
		this.way = way;
	}

	public Long getRoad_id()
	{
		return road_id;
	}

	public void setRoad_id(Long road_id)
	{
		this.road_id = road_id;
	}

	public Integer getNum()
	{
		return num;
	}

	public void setNum(Integer num)
	{
		this.num = num;
	}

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
}
