/*
 * Serializable class that declares no fields or methods of its own.
 */
package ru.branerix.ws.objects.cartography;

import java.io.Serializable;

public class ShortestPath implements Serializable
{
	private static final long serialVersionUID = 6064968626581741208L;
}
