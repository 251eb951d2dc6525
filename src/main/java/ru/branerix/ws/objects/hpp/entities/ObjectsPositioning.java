/*
 * JPA entity with no fields of its own; all of its state comes from LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.hpp.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ObjectsPositioning extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = -6888763811191923899L;
}
