/*
 * JPA entity for deleted tiles that declares no fields beyond LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class DeletedTiles extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -2275563823003342355L;
}
