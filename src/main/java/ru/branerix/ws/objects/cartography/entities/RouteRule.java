/*
 * Entity subtype of LowlevelEntityWithChangerInfo with no fields of its own, used as the element
 * type of RouteRulesSet rules.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class RouteRule extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -8898187506080542311L;
}
