/*
 * Serializable class with no fields, not mapped as an entity.
 */
package ru.branerix.ws.objects.cartography.entities;

import java.io.Serializable;

public class DeliveredServicesAmount implements Serializable
{
	private static final long serialVersionUID = 1701192228238816330L;
}
