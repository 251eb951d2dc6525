/*
 * Persistent directory entry that WaybillStatisticRow points at as its key, with no fields of its
 * own.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class WaybillStatisticKey extends Directories {
	private static final long serialVersionUID = -3012695758998436603L;
}
