/*
 * JPA entity Petition with no own properties; it maps only inherited LowlevelEntityWithChangerInfo
 * state.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Petition extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -973473899984242739L;
}
