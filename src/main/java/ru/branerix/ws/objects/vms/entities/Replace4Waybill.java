/*
 * JPA entity Replace4Waybill with no declared properties; its mapping is inherited from
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Replace4Waybill extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -2747968697592501303L;
}
