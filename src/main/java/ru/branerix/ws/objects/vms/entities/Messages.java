/*
 * JPA entity Messages that declares nothing itself and maps only inherited
 * LowlevelEntityWithChangerInfo state.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Messages extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 2204516731646414550L;
}
