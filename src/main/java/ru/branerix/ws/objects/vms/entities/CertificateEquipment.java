/*
 * Directory entity that declares nothing beyond the inherited Directories fields and its
 * serialVersionUID.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class CertificateEquipment extends Directories {
	private static final long serialVersionUID = -686587856184233539L;
}
