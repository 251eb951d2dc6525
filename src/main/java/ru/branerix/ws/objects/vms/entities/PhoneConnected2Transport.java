/*
 * JPA entity tying a phone record, whose other fields come from AbstractPhoneConnected, to a
 * single Transport.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * Телефоны, привязанные к транспортному средству
 */
@Entity
public class PhoneConnected2Transport extends AbstractPhoneConnected {
	private static final long serialVersionUID = 2311277838849029394L;

	private Transport transport;
	/**
	 * Many phone rows may share one Transport; a null value leaves this phone unlinked.
	 */
	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}
}
