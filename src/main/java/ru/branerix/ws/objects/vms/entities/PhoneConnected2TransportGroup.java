/*
 * JPA entity tying a phone record, whose other fields come from AbstractPhoneConnected, to one
 * TransportGroup rather than a single vehicle.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * Телефоны, привязанные к группе транспорта
 */
@Entity
public class PhoneConnected2TransportGroup extends AbstractPhoneConnected {
	private static final long serialVersionUID = -2783087188276419925L;

	private TransportGroup transportGroup;
	/**
	 * Many phone rows may point to the same TransportGroup; a null value leaves this phone without
	 * a group.
	 */
	@ManyToOne
	public TransportGroup getTransportGroup() {
		return transportGroup;
	}
	public void setTransportGroup(TransportGroup transportGroup) {
		this.transportGroup = transportGroup;
	}

}
