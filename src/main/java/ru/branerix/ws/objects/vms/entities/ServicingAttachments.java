/*
 * Persistent servicing record for an attachment rather than a transport. It holds start and end
 * times and many-to-one references to its ServicingType, the Attachments row and a Driver.
 * getIdentifierServicingAttachments exposes the inherited id as text.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ServicingAttachments extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 3838388484619026370L;

	private Date startAt;
	private ServicingType type;
	private Attachments attachments;
	private Date endAt;
	private Driver driver;

	public Date getStartAt() {
		return startAt;
	}
	public void setStartAt(Date startAt) {
		this.startAt = startAt;
	}

	@ManyToOne
	public ServicingType getType() {
		return type;
	}
	public void setType(ServicingType type) {
		this.type = type;
	}

	/**
	 * Many-to-one, so several servicing records may refer to the same Attachments row.
	 */
	@ManyToOne
	public Attachments getAttachments() {
		return attachments;
	}
	public void setAttachments(Attachments attachments) {
		this.attachments = attachments;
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
	public String getIdentifierServicingAttachments() {
		return getId() == null ? "" : getId().toString();
	}
}
