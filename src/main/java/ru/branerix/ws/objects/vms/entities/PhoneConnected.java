/*
 * JPA entity PhoneConnected that declares no properties, relying entirely on
 * LowlevelEntityWithChangerInfo mapping.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class PhoneConnected extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -2037849631592631735L;
}
