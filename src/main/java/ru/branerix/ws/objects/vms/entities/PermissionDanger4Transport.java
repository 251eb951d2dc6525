/*
 * Entity pairing one Transport with the startAt to endAt period inherited from PermissionDanger;
 * several rows may share a transport.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

@Entity
public class PermissionDanger4Transport extends PermissionDanger {
	private static final long serialVersionUID = -3692545896768970671L;

	private Transport transport;

	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}
}
