/*
 * Stored tag for connection parameters, with the id, key and value of AbstractTag.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

@Entity
public class ConnectionParameterTag extends AbstractTag
{
	private static final long serialVersionUID = 7177809094813870089L;
}
