/*
 * Persistent DirectoriesWithIcon subtype; all its state is inherited.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class TypeControlObject extends DirectoriesWithIcon {

    private static final long serialVersionUID = -526485902860810152L;

}
