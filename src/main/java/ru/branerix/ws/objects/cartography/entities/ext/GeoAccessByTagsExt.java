/*
 * GeoAccessByTags subclass without an @Entity annotation of its own. It adds a List of Tag values
 * kept apart from the inherited filters array, so setting one never changes the other.
 */
package ru.branerix.ws.objects.cartography.entities.ext;

import java.util.List;

import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.GeoAccessByTags;

public class GeoAccessByTagsExt extends GeoAccessByTags
{
	private static final long serialVersionUID = 367130123368898997L;

	private List<Tag> tags;

	public List<Tag> getTags()
	{
		return tags;
	}

	public void setTags(List<Tag> tags)
	{
		this.tags = tags;
	}
}
