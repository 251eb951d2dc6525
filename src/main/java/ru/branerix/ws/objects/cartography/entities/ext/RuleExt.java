/*
 * Extends the rule entity with a list of its tags, stored as given and null until set.
 */
package ru.branerix.ws.objects.cartography.entities.ext;

import java.util.List;

import ru.branerix.ws.objects.cartography.entities.Rule;
import ru.branerix.ws.objects.cartography.entities.RuleTag;

public class RuleExt extends Rule {

	private static final long serialVersionUID = -1918836627155177206L;
	/**
	 * Package-private like the tag lists of the sibling ext classes, so code in this package can
	 * reach it directly.
	 */
	List<RuleTag> paramTags;

	public List<RuleTag> getParamTags() {
		return paramTags;
	}

	public void setParamTags(List<RuleTag> paramTags) {
		this.paramTags = paramTags;
	}

}
