/*
 * JPA entity for a disposition plan. It holds a name and the PoliceRoster entries placed in the
 * plan.
 */
package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

/**
 * План дислокации нарядов.
 */
@Entity
public class DispositionPlan extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = -4985741112538175254L;

	private String name;
	private PoliceRoster[] rosters;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	@Transient
	public PoliceRoster[] getRosters() {
		return rosters;
	}
	public void setRosters(PoliceRoster[] rosters) {
		this.rosters = rosters;
	}
}
