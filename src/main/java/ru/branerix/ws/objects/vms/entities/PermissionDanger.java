/*
 * Abstract mapped superclass giving its entity subclasses a startAt and endAt period.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.MappedSuperclass;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@MappedSuperclass
public abstract class PermissionDanger extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -801845283185112645L;

	private Date startAt;
	private Date endAt;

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
}
