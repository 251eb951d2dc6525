/*
 * Serializable class with no fields or methods; instances carry only their type.
 */
package ru.branerix.ws.objects.cartography;

import java.io.Serializable;

public class BuildCircleAreaByPoint implements Serializable
{
	private static final long serialVersionUID = -4644806932606995023L;
}
