/*
 * JPA entity subtype of Contractor that adds no state of its own.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class LegalContractor extends Contractor {
	private static final long serialVersionUID = -2876762085478765495L;
}
