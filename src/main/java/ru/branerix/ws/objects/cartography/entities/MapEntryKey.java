/*
 * Concrete entity pairing a key string with a name. MapEntryKeyDateRange and MapEntryKeyValue
 * extend it, so both share these two properties.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class MapEntryKey extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = 4382959318746462196L;

	/**
	 * Both fields are plain strings stored as given and null when unset.
	 */
	private String key;
	private String name;

	public String getKey()
	{
		return key;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
