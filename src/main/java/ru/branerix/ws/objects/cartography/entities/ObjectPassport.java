/*
 * Abstract mapped superclass: it is not an entity itself, and it passes its inherited mapped state
 * to entity subclasses such as LivingObjectPassport.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.MappedSuperclass;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@MappedSuperclass
public abstract class ObjectPassport extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -2953171443120251749L;
}
