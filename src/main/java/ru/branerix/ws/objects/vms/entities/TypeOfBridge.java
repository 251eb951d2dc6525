/*
 * Persistent subtype of DirectoriesWithIcon with no fields of its own.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class TypeOfBridge extends DirectoriesWithIcon {
    
    private static final long serialVersionUID = 2762503121454254781L;
}
