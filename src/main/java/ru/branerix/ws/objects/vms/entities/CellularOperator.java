/*
 * Directory entity adding no properties, so it persists only the inherited Directories state.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class CellularOperator extends Directories {
	private static final long serialVersionUID = 4576965765225761192L;
}
