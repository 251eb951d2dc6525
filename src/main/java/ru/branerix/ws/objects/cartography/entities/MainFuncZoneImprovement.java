/*
 * Entity subtype of LowlevelEntityWithChangerInfo declaring no fields; everything it stores is
 * inherited.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class MainFuncZoneImprovement extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -1398581990860985242L;
}
