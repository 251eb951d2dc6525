package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Route2ColorConditionLink extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 422061196714801106L;

	private DeviceParameterCondition condition;
	private Route route;

	@ManyToOne
	public DeviceParameterCondition getCondition() {
		return condition;
	}
	public void setCondition(DeviceParameterCondition condition) {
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
