/*
 * JPA entity that declares no properties; all its state is inherited from
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class AmountFunds extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -646619517459209851L;
}
