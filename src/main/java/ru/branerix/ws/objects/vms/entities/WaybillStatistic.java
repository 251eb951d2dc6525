/*
 * Persistent statistic header holding waybill and warrant ids as plain Long values, not mapped
 * references, plus an in-memory array of WaybillStatisticRow.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class WaybillStatistic extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 3201784460525704210L;

	private Long waybill_id;
	private Long warrant_id;
	private WaybillStatisticRow[] rows;

	public Long getWaybill_id() {
		return waybill_id;
	}
	public void setWaybill_id(Long waybill_id) {
		this.waybill_id = waybill_id;
	}

	public Long getWarrant_id() {
		return warrant_id;
	}
	public void setWarrant_id(Long warrant_id) {
		this.warrant_id = warrant_id;
	}

	/**
	 * Transient, so the rows array is not stored or loaded through this entity's mapping and stays
	 * null until setRows is called.
	 */
	@Transient
	public WaybillStatisticRow[] getRows() {
		return rows;
	}
	public void setRows(WaybillStatisticRow[] rows) {
		this.rows = rows;
	}
}
