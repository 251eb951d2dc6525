/*
 * Common JPA mapping for named entries with a description; getFullName adds a file extension for
 * subclasses that implement MapnikFileExtension.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@MappedSuperclass
public abstract class AbstractMapnikEntry extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -7744910857307734828L;

	private String name;
	private String description;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	@Transient
	public String getFullName()
	{
		// For a name "roads" and extension "xml" the result is "roads.xml"; a null name
		// concatenates as "null". Other subclasses get the bare name.
		if (this instanceof MapnikFileExtension)
		{
			return getName() + "." + ((MapnikFileExtension) this).getFileExtension();
		}
		return getName();
	}
}
