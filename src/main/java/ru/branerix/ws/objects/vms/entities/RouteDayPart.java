/*
 * Persistent time window of a route: startsAt, endsAt and an Integer index. The route is
 * referenced by a bare Long route_id, not a relation, and Route.dayParts is @Transient. The
 * mapping therefore never links these rows to a Route object in either direction.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class RouteDayPart extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1501519199964425320L;

	private Long route_id;
	private Date startsAt;
	private Date endsAt;
	private Integer index;

	public Long getRoute_id() {
		return route_id;
	}
	public void setRoute_id(Long route_id) {
		this.route_id = route_id;
	}

	public Date getStartsAt() {
		return startsAt;
	}
	public void setStartsAt(Date startsAt) {
		this.startsAt = startsAt;
	}

	public Date getEndsAt() {
		return endsAt;
	}
	public void setEndsAt(Date endsAt) {
		this.endsAt = endsAt;
	}

	public Integer getIndex() {
		return index;
	}
	public void setIndex(Integer index) {
		this.index = index;
	}
}
