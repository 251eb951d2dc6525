/*
 * Persistent waybill extending AbstractWayBill with two independent many-to-one references to
 * Warrant and an Integer reportStops; either warrant may be null, or both may be the same Warrant,
 * since nothing here checks them.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class WayBill extends AbstractWayBill {
	private static final long serialVersionUID = 2126415461552817474L;

	private Warrant warrant1;
	private Warrant warrant2;
	private Integer reportStops;

	@ManyToOne
	public Warrant getWarrant1() {
		return warrant1;
	}
	public void setWarrant1(Warrant warrant1) {
		this.warrant1 = warrant1;
	}

	@ManyToOne
	public Warrant getWarrant2() {
		return warrant2;
	}
	public void setWarrant2(Warrant warrant2) {
		this.warrant2 = warrant2;
	}

	public Integer getReportStops() {
		return reportStops;
	}
	public void setReportStops(Integer reportStops) {
		this.reportStops = reportStops;
	}
}
