/*
 * Lookup entity that adds no fields of its own to Directories, only a serialVersionUID.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class CoatingTypeOfRoad extends Directories {/**
	* Тип покрытия дороги 
*/
	private static final long serialVersionUID = -2216242449653954399L;

}
