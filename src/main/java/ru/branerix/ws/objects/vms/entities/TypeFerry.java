/*
 * Persistent DirectoriesWithIcon subtype that adds no fields or behaviour.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class TypeFerry extends DirectoriesWithIcon {

    private static final long serialVersionUID = 4284005313993347123L;

}
