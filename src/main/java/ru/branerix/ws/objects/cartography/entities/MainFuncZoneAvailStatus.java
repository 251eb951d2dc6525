/*
 * Entity subtype of LowlevelEntityWithChangerInfo with no fields of its own; all its mapped state
 * is inherited.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class MainFuncZoneAvailStatus extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -1980046378904877701L;
}
