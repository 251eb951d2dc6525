/*
 * JPA entity adding no fields; its state comes wholly from LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ObjectGroupState extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -4110481632002649559L;
}
