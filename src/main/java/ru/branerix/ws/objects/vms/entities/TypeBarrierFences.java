/*
 * Persistent subtype of DirectoriesWithIcon that declares no fields of its own.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class TypeBarrierFences extends DirectoriesWithIcon {

    private static final long serialVersionUID = -4309880214072577934L;

}
