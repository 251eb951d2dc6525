/*
 * Entity with a name and a subname, both plain strings stored as given and null until set; all
 * other state comes from LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class TransportTypesR extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -1104037901058417740L;

	private String name;
	private String subname;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getSubname()
	{
		return subname;
	}

	public void setSubname(String subname)
	{
		this.subname = subname;
	}
}
