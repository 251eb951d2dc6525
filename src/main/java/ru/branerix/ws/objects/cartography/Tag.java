/*
 * Plain key and value string pair, not a JPA entity; AbstractMapEntry, PathElement and
 * ApplyTagCriteria carry it.
 */
package ru.branerix.ws.objects.cartography;

import java.io.Serializable;

public class Tag implements Serializable
{
	private static final long serialVersionUID = -8356589775748813740L;

	private String key;
	private String value;

	public String getKey()
	{
		return key;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
