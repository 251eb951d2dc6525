/*
 * Directory entity that adds no fields to what Directories already provides.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class StateContractStatus extends Directories {
	private static final long serialVersionUID = 1771395230399460742L;
}
