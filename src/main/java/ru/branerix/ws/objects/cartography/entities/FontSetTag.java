/*
 * AbstractTag entity subtype that adds no state, giving font set tags their own entity type.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

@Entity
public class FontSetTag extends AbstractTag
{
	private static final long serialVersionUID = -8412800574252265043L;
}
