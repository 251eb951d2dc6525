/*
 * JPA entity recording, for one TicketType, a count at the beginning and a count at the end. It is
 * scoped to a run and a waybill that are referenced only by raw Long ids.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ConductorWaybillRunTicketStatistic extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3747659471790301115L;

	private TicketType type;
	/**
	 * numInBegin and numInEnd are boxed and unvalidated, so either may be null. Nothing requires
	 * the end count to be at least the begin count.
	 */
	private Integer numInEnd;
	private Integer numInBegin;
	private Long run_id;
	private Long waybill_id;

	@ManyToOne
	public TicketType getType() {
		return type;
	}
	public void setType(TicketType type) {
		this.type = type;
	}

	public Integer getNumInEnd() {
		return numInEnd;
	}
	public void setNumInEnd(Integer numInEnd) {
		this.numInEnd = numInEnd;
	}

	public Integer getNumInBegin() {
		return numInBegin;
	}
	public void setNumInBegin(Integer numInBegin) {
		this.numInBegin = numInBegin;
	}

	public Long getRun_id() {
		return run_id;
	}
	public void setRun_id(Long run_id) {
		this.run_id = run_id;
	}

	public Long getWaybill_id() {
		return waybill_id;
	}
	public void setWaybill_id(Long waybill_id) {
		this.waybill_id = waybill_id;
	}
}
