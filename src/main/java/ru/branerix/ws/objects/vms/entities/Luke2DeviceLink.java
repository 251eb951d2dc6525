/*
 * JPA entity Luke2DeviceLink with no properties beyond those inherited from
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Luke2DeviceLink extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1072102957042150638L;
}
