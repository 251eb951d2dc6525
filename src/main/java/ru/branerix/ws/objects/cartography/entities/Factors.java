/*
 * Directories entity extended with a display color, an icon URL and an array of
 * Factor2OrderFiledLink records that lies outside the persistent mapping.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class Factors extends Directories
{
	private static final long serialVersionUID = 8546885499373398929L;

	/**
	 * Integer, so an unset color is null rather than 0.
	 */
	private Integer color;
	private String iconUrl;
	private Factor2OrderFiledLink[] filedLinks;

	public Integer getColor()
	{
		return color;
	}

	public void setColor(Integer color)
	{
		this.color = color;
	}

	public String getIconUrl()
	{
		return iconUrl;
	}

	public void setIconUrl(String iconUrl)
	{
		this.iconUrl = iconUrl;
	}

	@Transient
	public Factor2OrderFiledLink[] getFiledLinks()
	{
		return filedLinks;
	}

	public void setFiledLinks(Factor2OrderFiledLink[] filedLinks)
	{
		this.filedLinks = filedLinks;
	}
}
