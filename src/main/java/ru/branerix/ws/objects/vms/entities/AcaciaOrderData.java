/*
 * JPA entity that declares no properties; all its state is inherited from
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class AcaciaOrderData extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 11408471860764944L;
}
