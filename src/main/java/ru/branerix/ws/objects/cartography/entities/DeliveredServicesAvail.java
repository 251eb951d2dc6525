/*
 * JPA entity for delivered service availability that declares nothing beyond
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class DeliveredServicesAvail extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = 1478083328617629210L;
}
