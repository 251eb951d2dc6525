/*
 * Persistent DirectoriesWithIcon subtype with no fields of its own.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class TypeTrafficIntersection extends DirectoriesWithIcon {

    private static final long serialVersionUID = -7893203906227161517L;

}
