/*
 * Concrete entity over the abstract ObjectPassport mapped superclass, adding no fields.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

@Entity
public class LivingObjectPassport extends ObjectPassport
{
	private static final long serialVersionUID = 3067867147905848555L;
}
