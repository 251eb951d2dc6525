/*
 * Persistent AbstractWayBill subtype that adds no fields of its own.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class WayBillDanger extends AbstractWayBill {
	private static final long serialVersionUID = -1463313516050377047L;
}
