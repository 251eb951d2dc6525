/*
 * Persistent named traffic route for one Route, reached by a many-to-one reference. It also holds
 * a periodicity integer and the days it runs, kept as a single string.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class TrafficRoute extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1191475147102861791L;

	/**
	 * Stored as one string. Its format is neither parsed nor checked here.
	 */
	private String numbersDays;
	private Integer periodicity;
	private Route route;
	private String name;

	public String getNumbersDays() {
		return numbersDays;
	}
	public void setNumbersDays(String numbersDays) {
		this.numbersDays = numbersDays;
	}

	public Integer getPeriodicity() {
		return periodicity;
	}
	public void setPeriodicity(Integer periodicity) {
		this.periodicity = periodicity;
	}

	@ManyToOne
	public Route getRoute() {
		return route;
	}
	public void setRoute(Route route) {
		this.route = route;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
