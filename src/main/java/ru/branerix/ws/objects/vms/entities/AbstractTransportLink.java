/*
 * Mapped superclass for records that tie a Transport to a period: a many-to-one transport plus
 * beginDate and endDate, on top of LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@MappedSuperclass
public abstract class AbstractTransportLink extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 3765477427664066466L;

	private Transport transport;
	/**
	 * Nothing checks that beginDate precedes endDate, and either one may be null, so callers must
	 * keep the period consistent.
	 */
	private Date beginDate;
	private Date endDate;

	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}

	public Date getBeginDate() {
		return beginDate;
	}
	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
