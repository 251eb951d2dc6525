/*
 * Mapped superclass with no properties of its own, so subclasses gain only what
 * LowlevelEntityWithChangerInfo declares.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.MappedSuperclass;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@MappedSuperclass
public abstract class AbstractPhoneConnected extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 2386623890607378080L;
}
