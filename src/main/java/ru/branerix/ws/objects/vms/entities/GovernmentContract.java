/*
 * Entity adding no columns to the LowlevelEntityWithChangerInfo base; only its serial id is
 * declared here.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class GovernmentContract extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3436460297139040869L;
}
