/*
 * Link row pairing one Route with one ColorCondition from the draw package. Both are @ManyToOne,
 * so a route can have several conditions and a condition several routes, with one row per pair.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.draw.entities.ColorCondition;

@Entity
public class Route2ColorConditionLink extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 422061196714801106L;

	private ColorCondition condition;
	private Route route;

	@ManyToOne
	public ColorCondition getCondition() {
		return condition;
	}
	public void setCondition(ColorCondition condition) {
		this.condition = condition;
	}

	@ManyToOne
	public Route getRoute() {
		return route;
	}
	public void setRoute(Route route) {
		this.route = route;
	}
}
