/*
 * AbstractTransportLink subtype with no fields of its own.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class Transport2PetitionLink extends AbstractTransportLink {
	private static final long serialVersionUID = -2158039226225383447L;
}
