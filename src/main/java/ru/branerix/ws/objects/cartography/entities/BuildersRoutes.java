/*
 * JPA entity for route builders: Directories plus one Integer color, whose encoding is left to the
 * code that reads it.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class BuildersRoutes extends Directories
{
	private static final long serialVersionUID = 5045449148033093217L;

	private Integer color;

	public Integer getColor()
	{
		return color;
	}

	public void setColor(Integer color)
	{
		this.color = color;
	}
}
