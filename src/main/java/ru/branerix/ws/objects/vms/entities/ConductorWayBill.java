/*
 * JPA entity for a conductor's waybill, recording a calculated amount and an actual amount, dates,
 * an index, and links to a Conductor and a Transport. Its ticket rolls and runs are held only in
 * memory. Both array getters are marked transient, so JPA never writes them, and whatever loads
 * the waybill must fill them.
 */
package ru.branerix.ws.objects.vms.entities;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ConductorWayBill extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 2610170211263102456L;

	/**
	 * The amounts use BigDecimal, so money values keep exact decimal digits. The calculated and
	 * fact amounts are not compared or reconciled here.
	 */
	private BigDecimal calculatedAmount;
	private BigDecimal factAmount;
	private Conductor conductor;
	private String waybillNum;
	/**
	 * The arrays are stored and returned as given, without copying, so callers share the same
	 * array instance.
	 */
	private TicketRoll[] rolls;
	private ConductorWaybillRun[] runs;
	/**
	 * returnedDate may stay null until it is set, and nothing here orders it relative to
	 * waybillDate.
	 */
	private Date waybillDate;
	private Date returnedDate;
	private Integer waybillIndex;
	private Transport transport;

	public BigDecimal getCalculatedAmount() {
		return calculatedAmount;
	}
	public void setCalculatedAmount(BigDecimal calculatedAmount) {
		this.calculatedAmount = calculatedAmount;
	}

	public BigDecimal getFactAmount() {
		return factAmount;
	}
	public void setFactAmount(BigDecimal factAmount) {
		this.factAmount = factAmount;
	}

	@ManyToOne
	public Conductor getConductor() {
		return conductor;
	}
	public void setConductor(Conductor conductor) {
		this.conductor = conductor;
	}

	public String getWaybillNum() {
		return waybillNum;
	}
	public void setWaybillNum(String waybillNum) {
		this.waybillNum = waybillNum;
	}

	@Transient
	public TicketRoll[] getRolls() {
		return rolls;
	}
	public void setRolls(TicketRoll[] rolls) {
		this.rolls = rolls;
	}

	@Transient
	public ConductorWaybillRun[] getRuns() {
		return runs;
	}
	public void setRuns(ConductorWaybillRun[] runs) {
		this.runs = runs;
	}

	public Date getWaybillDate() {
		return waybillDate;
	}
	public void setWaybillDate(Date waybillDate) {
		this.waybillDate = waybillDate;
	}

	public Date getReturnedDate() {
		return returnedDate;
	}
	public void setReturnedDate(Date returnedDate) {
		this.returnedDate = returnedDate;
	}

	public Integer getWaybillIndex() {
		return waybillIndex;
	}
	public void setWaybillIndex(Integer waybillIndex) {
		this.waybillIndex = waybillIndex;
	}

	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}
}
