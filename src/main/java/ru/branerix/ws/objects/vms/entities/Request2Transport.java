/*
 * JPA entity Request2Transport that declares nothing, mapping only inherited
 * LowlevelEntityWithChangerInfo state.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Request2Transport extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1636224929878299998L;
}
