/*
 * Entry for connection parameters whose tags array is @Transient, so ConnectionParameterTag rows
 * are not loaded or saved through this property.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
public class ConnectionParameter extends AbstractMapnikEntry
{
	private static final long serialVersionUID = -8621318911323008722L;

	private ConnectionParameterTag[] tags;

	@Transient
	public ConnectionParameterTag[] getTags()
	{
		return tags;
	}

	public void setTags(ConnectionParameterTag[] tags)
	{
		this.tags = tags;
	}
}
