/*
 * Persistent entity with no own properties beyond those inherited from
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class WebPages extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1893209605482958063L;
}
