/*
 * Entity marking a period from excludeFrom to excludeTill during which one Driver is excluded,
 * tagged with a PaymentType; both links are many-to-one references.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class DriverExcludedDay extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1484476727091720020L;

	/**
	 * Both bounds are nullable and unordered here; whether the end date is inclusive is decided by
	 * the code that reads them.
	 */
	private Date excludeFrom;
	private Date excludeTill;
	private Driver driver;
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

	@ManyToOne
	public Driver getDriver() {
		return driver;
	}
	public void setDriver(Driver driver) {
		this.driver = driver;
	}

	@ManyToOne
	public PaymentType getPaymentType() {
		return paymentType;
	}
	public void setPaymentType(PaymentType paymentType) {
		this.paymentType = paymentType;
	}
}
