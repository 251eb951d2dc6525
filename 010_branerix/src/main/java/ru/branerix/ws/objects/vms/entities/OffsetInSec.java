package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class OffsetInSec extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -821688004410490725L;

	private Integer hour;
	private Long linkId;
	private OffsetInSec offsetInSec;
	private Integer minInSec;
	private Integer maxInSec;
	private RouteDayPart[] route2CheckPointLinkIntervals;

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

	@ManyToOne
	public OffsetInSec getOffsetInSec() {
		return offsetInSec;
	}
	public void setOffsetInSec(OffsetInSec offsetInSec) {
		this.offsetInSec = offsetInSec;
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

	@Transient
	public RouteDayPart[] getRoute2CheckPointLinkIntervals() {
		return route2CheckPointLinkIntervals;
	}
	public void setRoute2CheckPointLinkIntervals(RouteDayPart[] route2CheckPointLinkIntervals) {
		this.route2CheckPointLinkIntervals = route2CheckPointLinkIntervals;
	}
}
