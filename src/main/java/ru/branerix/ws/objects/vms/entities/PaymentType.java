/*
 * Directory entity for payment types, inheriting all mapped fields from Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class PaymentType extends Directories {
	private static final long serialVersionUID = 3023708206977601056L;
}
