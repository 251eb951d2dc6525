/*
 * AbstractTag entity subtype with no extra state, used as the element type of MapnikDefinition
 * tags.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

@Entity
public class MapnikDefinitionTag extends AbstractTag
{
	private static final long serialVersionUID = -3031577490135767368L;
}
