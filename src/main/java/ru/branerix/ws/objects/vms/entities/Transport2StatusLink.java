/*
 * Transport link subtype that adds a many-to-one reference to a TransportStatus, so many links may
 * share one status row.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class Transport2StatusLink extends AbstractTransportLink {
	private static final long serialVersionUID = -2915431473303445127L;

	private TransportStatus status;

	@ManyToOne
	public TransportStatus getStatus() {
		return status;
	}
	public void setStatus(TransportStatus status) {
		this.status = status;
	}
}
