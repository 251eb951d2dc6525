/*
 * Entity built on LowlevelEntityWithChangerInfo rather than directly on LowlevelEntity, adding no
 * fields.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Источник карт.
 */
@Entity
public class MapSource extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = -831642335220997783L;
}
