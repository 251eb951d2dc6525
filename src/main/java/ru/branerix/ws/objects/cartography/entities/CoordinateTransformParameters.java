/*
 * JPA entity holding a named coordinate transform as WKT text, plus an array of Double values in
 * koofs that is kept in memory only.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class CoordinateTransformParameters extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = 5427609871208385804L;

	private String name;
	private String stringWKT;
	private Double[] koofs;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Gives the column room for 6000 characters of WKT text.
	 */
	@Column(length = 6000)
	public String getStringWKT()
	{
		return stringWKT;
	}

	public void setStringWKT(String stringWKT)
	{
		this.stringWKT = stringWKT;
	}

	@Transient
	public Double[] getKoofs()
	{
		return koofs;
	}

	public void setKoofs(Double[] koofs)
	{
		this.koofs = koofs;
	}
}
