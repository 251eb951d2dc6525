/*
 * Mapnik entry entity that carries an array of FontSetTag values outside its persistent mapping.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
public class FontSet extends AbstractMapnikEntry
{
	private static final long serialVersionUID = 5150253117573147142L;

	private FontSetTag[] tags;

	@Transient
	public FontSetTag[] getTags()
	{
		return tags;
	}

	public void setTags(FontSetTag[] tags)
	{
		this.tags = tags;
	}
}
