/*
 * Persistent maintenance entry tied to a Lot and a RoadJobKind through @ManyToOne references, with
 * a startAt to endAt window and a quantity.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class RoadMaintenanceByLot extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 4383803289047225066L;

	private RoadJobKind jobKind;
	/**
	 * The window bounds are independent columns, and their order is not checked.
	 */
	private Date startAt;
	private Date endAt;
	/**
	 * Double wrapper, so null is allowed. Values are binary floating point, unlike the BigDecimal
	 * distances in Route.
	 */
	private Double quantity;
	private Lot lot;

	@ManyToOne
	public RoadJobKind getJobKind() {
		return jobKind;
	}
	public void setJobKind(RoadJobKind jobKind) {
		this.jobKind = jobKind;
	}

	public Date getStartAt() {
		return startAt;
	}
	public void setStartAt(Date startAt) {
		this.startAt = startAt;
	}

	public Date getEndAt() {
		return endAt;
	}
	public void setEndAt(Date endAt) {
		this.endAt = endAt;
	}

	public Double getQuantity() {
		return quantity;
	}
	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	@ManyToOne
	public Lot getLot() {
		return lot;
	}
	public void setLot(Lot lot) {
		this.lot = lot;
	}
}
