/*
 * Interface for types that can report a file extension string.
 */
package ru.branerix.ws.objects.cartography.entities;

public interface MapnikFileExtension
{
	String getFileExtension();
}
