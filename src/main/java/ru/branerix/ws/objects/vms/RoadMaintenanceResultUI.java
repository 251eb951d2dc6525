/*
 * Serializable display row that holds its own id, a maintanenceId with its maintanenceRoadName,
 * and a planVolume.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class RoadMaintenanceResultUI implements Serializable {

	private static final long serialVersionUID = 3157961297371347242L;

	/**
	 * id and maintanenceId are separate values; setting one never changes the other, and the road
	 * name is not derived from either.
	 */
	private Long id;
	private String maintanenceRoadName;
	private Long maintanenceId;
	/**
	 * A nullable Double with no unit or range check; null is distinct from 0.0.
	 */
	private Double planVolume;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMaintanenceRoadName() {
		return maintanenceRoadName;
	}

	public void setMaintanenceRoadName(String maintanenceRoadName) {
		this.maintanenceRoadName = maintanenceRoadName;
	}

	public Double getPlanVolume() {
		return planVolume;
	}

	public void setPlanVolume(Double planVolume) {
		this.planVolume = planVolume;
	}

	public Long getMaintanenceId() {
		return maintanenceId;
	}

	public void setMaintanenceId(Long maintanenceId) {
		this.maintanenceId = maintanenceId;
	}
}
