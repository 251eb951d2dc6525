/*
 * Persistent record of one servicing of a transport. It holds start and end times, plus
 * many-to-one references to its ServicingType, the Transport and a Driver. getIdentifierServicing
 * gives the inherited id as text.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Servicing extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -666495126815120745L;

	private Date startAt;
	private ServicingType type;
	private Transport transport;
	private Date endAt;
	private Driver driver;

	public Date getStartAt() {
		return startAt;
	}
	public void setStartAt(Date startAt) {
		this.startAt = startAt;
	}

	/**
	 * Many-to-one, so many servicing records may share one ServicingType row.
	 */
	@ManyToOne
	public ServicingType getType() {
		return type;
	}
	public void setType(ServicingType type) {
		this.type = type;
	}

	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}

	public Date getEndAt() {
		return endAt;
	}
	public void setEndAt(Date endAt) {
		this.endAt = endAt;
	}

	@ManyToOne
	public Driver getDriver() {
		return driver;
	}
	public void setDriver(Driver driver) {
		this.driver = driver;
	}

	@Transient
	public String getIdentifierServicing() {
		return getId() == null ? "" : getId().toString();
	}
}
