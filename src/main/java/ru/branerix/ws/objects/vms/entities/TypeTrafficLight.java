/*
 * Persistent DirectoriesWithIcon subtype; all its state is inherited.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class TypeTrafficLight extends DirectoriesWithIcon {

    private static final long serialVersionUID = 8745478244572404529L;

}
