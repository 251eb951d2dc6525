/*
 * Lookup entity that adds no fields of its own; all stored state comes from Directories, and only
 * a serialVersionUID is declared here.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

/**
 * Класс по суммарной протяженности (ОЧ) 
 */
@Entity
public class ClassByTotalLength extends Directories {
	private static final long serialVersionUID = 20200321111514827L;
    
}
