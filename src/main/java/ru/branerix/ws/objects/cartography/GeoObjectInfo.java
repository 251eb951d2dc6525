/*
 * Serializable class that declares no fields or methods.
 */
package ru.branerix.ws.objects.cartography;

import java.io.Serializable;

public class GeoObjectInfo implements Serializable
{
	private static final long serialVersionUID = 3873504263063744259L;
}
