/*
 * Persistent DirectoriesWithIcon subtype that adds no state of its own.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class TypeSurfaceTreatment extends DirectoriesWithIcon {
    
    private static final long serialVersionUID = -3122267325370661067L;
}
