/*
 * JPA entity for LegalContractorType entries, reusing Directories fields unchanged and adding
 * none.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class LegalContractorType extends Directories {
	private static final long serialVersionUID = 1823590564520544470L;
}
