/*
 * JPA entity Municipality with no declared properties; its mapped columns all come from
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Municipality extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1998067135736788703L;
}
