/*
 * Mapnik entry entity that groups definition tags, font sets and layers. All three arrays are
 * @Transient, so JPA neither stores nor loads them, and a fetched definition has them null until
 * they are set.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

@Entity
public class MapnikDefinition extends AbstractMapnikEntry
{
	private static final long serialVersionUID = -822372376549186786L;

	private MapnikDefinitionTag[] tags;
	private FontSet[] fontsets;
	private Layer[] layers;

	@Transient
	public MapnikDefinitionTag[] getTags()
	{
		return tags;
	}

	public void setTags(MapnikDefinitionTag[] tags)
	{
		this.tags = tags;
	}

	@Transient
	public FontSet[] getFontsets()
	{
		return fontsets;
	}

	public void setFontsets(FontSet[] fontsets)
	{
		this.fontsets = fontsets;
	}

	@Transient
	public Layer[] getLayers()
	{
		return layers;
	}

	public void setLayers(Layer[] layers)
	{
		this.layers = layers;
	}
}
