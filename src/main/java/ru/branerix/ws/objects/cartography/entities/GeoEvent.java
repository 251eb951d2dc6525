/*
 * JPA entity adding no fields; its state comes wholly from LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class GeoEvent extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -8633297530044244739L;
}
