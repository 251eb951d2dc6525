/*
 * JPA entity holding a minimum and a maximum value in seconds for a given hour and linkId.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class OffsetInSec extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -821688004410490725L;

	private Integer hour;
	/**
	 * linkId is a bare Long rather than a mapped relation. The setters never check that it refers
	 * to an existing row, and never check that minInSec is at most maxInSec.
	 */
	private Long linkId;
	private Integer minInSec;
	private Integer maxInSec;

	public Integer getHour() {
		return hour;
	}
	public void setHour(Integer hour) {
		this.hour = hour;
	}

	public Long getLinkId() {
		return linkId;
	}
	public void setLinkId(Long linkId) {
		this.linkId = linkId;
	}

	public Integer getMinInSec() {
		return minInSec;
	}
	public void setMinInSec(Integer minInSec) {
		this.minInSec = minInSec;
	}

	public Integer getMaxInSec() {
		return maxInSec;
	}
	public void setMaxInSec(Integer maxInSec) {
		this.maxInSec = maxInSec;
	}
}
