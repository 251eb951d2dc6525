/*
 * JPA entity Professions2PersonnelLink that declares no properties beyond inherited
 * LowlevelEntityWithChangerInfo state.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Professions2PersonnelLink extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -143093911980236097L;
}
