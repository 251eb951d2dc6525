/*
 * Persistent DirectoriesWithIcon subtype; it declares only its serial version id.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class TypePedestrianCrossing extends DirectoriesWithIcon {
    
    private static final long serialVersionUID = -2633657944727858457L;
}
