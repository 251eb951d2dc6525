/*
 * Another AbstractWayBill subtype with no fields beyond the inherited ones.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class WayBillSimple extends AbstractWayBill {
	private static final long serialVersionUID = 2184133103804254320L;
}
