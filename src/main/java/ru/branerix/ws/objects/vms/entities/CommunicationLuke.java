/*
 * JPA entity without its own properties; it stores only the base LowlevelEntityWithChangerInfo
 * fields.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class CommunicationLuke extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -2204766748803070497L;
}
