/*
 * Persistent rule entry pairing a TransportKind and a TransportStatus through many-to-one
 * references. It also holds the id of a route rules set as a raw Long rather than as a mapped
 * relation.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class TransportKindRouteRules extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -147214433610366533L;

	private TransportKind transportKind;
	private TransportStatus transportStatus;
	/**
	 * Nothing here checks that a rules set with this id exists, and it may be null.
	 */
	private Long routeRulesSetId;

	@ManyToOne
	public TransportKind getTransportKind() {
		return transportKind;
	}

	public void setTransportKind(TransportKind transportKind) {
		this.transportKind = transportKind;
	}

	@ManyToOne
	public TransportStatus getTransportStatus() {
		return transportStatus;
	}

	public void setTransportStatus(TransportStatus transportStatus) {
		this.transportStatus = transportStatus;
	}

	public Long getRouteRulesSetId() {
		return routeRulesSetId;
	}

	public void setRouteRulesSetId(Long routeRulesSetId) {
		this.routeRulesSetId = routeRulesSetId;
	}
}
