/*
 * Maps rows of the spatial_ref_sys table, keyed by srid, into an entity that exposes auth_name as
 * code, proj4text as description and srtext under its own name. Identity in equals and hashCode
 * rests on the id alone.
 */
package ru.branerix.ws.objects.cartography.entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "spatial_ref_sys")
public class SpatialReferenceSystem implements Serializable
{
	private static final long serialVersionUID = 3733131325847532167L;
	private Long                 id;
	private String               srtext;
	private String               code;
	private String               description;

	@Id
	@Column(name = "srid")
	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	@Column(name = "auth_name")
	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	@Column(name = "proj4text")
	public String getDescription()
	{
		return description;
	}

	public void setDescription(String value)
	{
		this.description = value;
	}

	@Override
	@Transient
	public boolean equals(Object obj)
	{
		// A null id makes the object unequal to everything, checked before the identity test; past
		// that, only an object of exactly the same class with an equal id matches.
		if (obj == null || this.getId() == null)
		{
			return false;
		}
		if (super.equals(obj))
		{
			return true;
		}
		if (!obj.getClass().equals(this.getClass()))
		{
			return false;
		}

		return this.getId().equals(((SpatialReferenceSystem) obj).getId());
	}

	@Override
	@Transient
	public int hashCode()
	{
		// Java masks an int shift count to its low five bits, so only (17 + id) mod 32 matters: id
		// 1 shifts by 18, id 15 by 32, which becomes 0 and leaves the class hash unchanged.
		int code = this.getClass().hashCode();
		int localCode = this.getId() == null ? 0 : this.getId().intValue();

		return code << (17 + localCode);
	}

	@Override
	@Transient
	public String toString()
	{
		// Returns the proj4text value, so the result is null when that column is null.
		return this.getDescription();
	}

	public String getSrtext() {
		return srtext;
	}

	public void setSrtext(String srtext) {
		this.srtext = srtext;
	}
}
