/*
 * JPA entity PartitionAreasOnRoute with no own properties, mapping only inherited
 * LowlevelEntityWithChangerInfo state.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class PartitionAreasOnRoute extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 712933994934770030L;
}
