/*
 * JPA entity declaring no properties; its rows hold only the fields inherited from
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ContainerSite2Task extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1377379328339052912L;
}
