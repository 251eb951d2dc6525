/*
 * Persistent result row holding a Double planVolume and the maintanenceId it belongs to.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class RoadMaintenanceResult extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3436295379332729885L;

	private Long maintanenceId;
	private Double planVolume;

	public Long getMaintanenceId() {
		return maintanenceId;
	}
	public void setMaintanenceId(Long maintanenceId) {
		this.maintanenceId = maintanenceId;
	}

	public Double getPlanVolume() {
		return planVolume;
	}
	public void setPlanVolume(Double planVolume) {
		this.planVolume = planVolume;
	}
}
