/*
 * AbstractTag entity subtype with no extra state, used as the element type of Layer tags.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

@Entity
public class LayerTag extends AbstractTag
{
	private static final long serialVersionUID = 6964225688891806110L;
}
