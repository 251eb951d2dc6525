/*
 * JPA entity LogBook with no own properties; all of its mapped state comes from
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class LogBook extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1357022067398730215L;
}
