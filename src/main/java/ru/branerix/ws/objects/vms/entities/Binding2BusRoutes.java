/*
 * JPA entity that adds no properties of its own and persists only inherited
 * LowlevelEntityWithChangerInfo state.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Binding2BusRoutes extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 2860641679150420262L;
}
