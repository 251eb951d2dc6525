/*
 * MapEntryKey entity subtype that adds a string value, a many-to-one reference to TypeObjects and
 * a separate type name string.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class MapEntryKeyValue extends MapEntryKey
{
	private static final long serialVersionUID = 3559437993211820228L;

	private String value;
	private TypeObjects typeObject;
	/**
	 * Stored independently of typeObject, so setting one does not update the other and the two can
	 * differ.
	 */
	private String typeName;

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	@ManyToOne
	public TypeObjects getTypeObject()
	{
		return typeObject;
	}

	public void setTypeObject(TypeObjects typeObject)
	{
		this.typeObject = typeObject;
	}

	public String getTypeName()
	{
		return typeName;
	}

	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}
}
