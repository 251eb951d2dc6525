/*
 * AbstractTag entity subtype that adds no state of its own.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

@Entity
public class RuleTag extends AbstractTag
{
	private static final long serialVersionUID = -6538973104014905659L;
}
