/*
 * Lookup entity that adds no fields to Directories, only a serialVersionUID; everything it stores
 * is inherited.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class NameOfWork extends Directories {
	private static final long serialVersionUID = -2314728079036803367L;
	/**
     * Наименование работ 
     * 
     */
    
}
