/*
 * JPA entity adding no fields; its state comes wholly from LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ImageData extends LowlevelEntityWithChangerInfo
{
	private static final long serialVersionUID = -7263518615850128835L;
}
