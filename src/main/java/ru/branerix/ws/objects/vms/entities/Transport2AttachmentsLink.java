/*
 * AbstractTransportLink subtype that adds no fields of its own.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class Transport2AttachmentsLink extends AbstractTransportLink {
	private static final long serialVersionUID = 4249878770164686996L;
}
