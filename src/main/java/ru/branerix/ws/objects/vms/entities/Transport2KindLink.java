/*
 * Subtype of AbstractTransportLink declaring no fields of its own.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class Transport2KindLink extends AbstractTransportLink {
	private static final long serialVersionUID = -4445172631219957021L;
}
