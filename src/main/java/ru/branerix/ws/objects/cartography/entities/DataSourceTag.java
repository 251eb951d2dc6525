/*
 * Stored tag for data sources, with the id, key and value of AbstractTag.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

@Entity
public class DataSourceTag extends AbstractTag
{
	private static final long serialVersionUID = -6196071260862860638L;
}
