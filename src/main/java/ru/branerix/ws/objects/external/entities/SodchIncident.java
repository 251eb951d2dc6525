/*
 * A serializable class with no fields beyond its version identifier.
 */
package ru.branerix.ws.objects.external.entities;

import java.io.Serializable;

public class SodchIncident implements Serializable {

	private static final long serialVersionUID = -2897234356616836776L;
}
