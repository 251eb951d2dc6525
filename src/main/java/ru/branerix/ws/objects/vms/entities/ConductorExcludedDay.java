/*
 * JPA entity marking a span from excludeFrom to excludeTill during which a Conductor is excluded,
 * tagged with a PaymentType.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ConductorExcludedDay extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1142252327759127921L;

	/**
	 * The two dates are independent java.util.Date values. Nothing here requires excludeFrom to
	 * come before excludeTill, or either one to be non-null.
	 */
	private Date excludeFrom;
	private Date excludeTill;
	private Conductor conductor;
	private PaymentType paymentType;

	public Date getExcludeFrom() {
		return excludeFrom;
	}
	public void setExcludeFrom(Date excludeFrom) {
		this.excludeFrom = excludeFrom;
	}

	public Date getExcludeTill() {
		return excludeTill;
	}
	public void setExcludeTill(Date excludeTill) {
		this.excludeTill = excludeTill;
	}

	/**
	 * The conductor and the payment type are both shared rows, referenced many to one.
	 */
	@ManyToOne
	public Conductor getConductor() {
		return conductor;
	}
	public void setConductor(Conductor conductor) {
		this.conductor = conductor;
	}

	@ManyToOne
	public PaymentType getPaymentType() {
		return paymentType;
	}
	public void setPaymentType(PaymentType paymentType) {
		this.paymentType = paymentType;
	}
}
