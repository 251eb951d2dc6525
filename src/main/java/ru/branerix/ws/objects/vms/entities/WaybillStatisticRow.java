/*
 * Persistent row of waybill statistics: a duration and a mileage as Double values, labelled by a
 * many-to-one WaybillStatisticKey.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class WaybillStatisticRow extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -2762226123969874089L;

	/**
	 * Units are not fixed in this class; duration and mileage are stored exactly as set and may be
	 * null.
	 */
	private Double duration;
	private WaybillStatisticKey statisticKey;
	private Double mileage;

	public Double getDuration() {
		return duration;
	}
	public void setDuration(Double duration) {
		this.duration = duration;
	}

	@ManyToOne
	public WaybillStatisticKey getStatisticKey() {
		return statisticKey;
	}
	public void setStatisticKey(WaybillStatisticKey statisticKey) {
		this.statisticKey = statisticKey;
	}

	public Double getMileage() {
		return mileage;
	}
	public void setMileage(Double mileage) {
		this.mileage = mileage;
	}
}
