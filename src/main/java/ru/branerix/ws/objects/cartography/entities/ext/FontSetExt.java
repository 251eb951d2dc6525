/*
 * Extends the font set entity with a list of its tags, stored as given and null until set.
 */
package ru.branerix.ws.objects.cartography.entities.ext;

import java.util.List;

import ru.branerix.ws.objects.cartography.entities.FontSet;
import ru.branerix.ws.objects.cartography.entities.FontSetTag;

/**
 * Adds only the tag list to the inherited font set fields; MapnikDefinitionExt holds lists of
 * these objects.
 */
public class FontSetExt extends FontSet {

	private static final long serialVersionUID = -7347644421562507076L;
	List<FontSetTag> paramTags;

	public List<FontSetTag> getParamTags() {
		return paramTags;
	}

	public void setParamTags(List<FontSetTag> paramTags) {
		this.paramTags = paramTags;
	}

}
