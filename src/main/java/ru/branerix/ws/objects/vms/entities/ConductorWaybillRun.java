/*
 * JPA entity attaching one RouteScheduleRun to a waybill, together with an Integer actual flag.
 * The run is a mapped association, while the waybill is only a raw Long id.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ConductorWaybillRun extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 2845880995618896494L;

	private RouteScheduleRun run;
	/**
	 * waybill_id is a plain Long, so JPA maps it as an ordinary value and never loads the waybill
	 * through it.
	 */
	private Long waybill_id;
	private Integer actualFlag;

	@ManyToOne
	public RouteScheduleRun getRun() {
		return run;
	}
	public void setRun(RouteScheduleRun run) {
		this.run = run;
	}

	public Long getWaybill_id() {
		return waybill_id;
	}
	public void setWaybill_id(Long waybill_id) {
		this.waybill_id = waybill_id;
	}

	public Integer getActualFlag() {
		return actualFlag;
	}
	public void setActualFlag(Integer actualFlag) {
		this.actualFlag = actualFlag;
	}
}
