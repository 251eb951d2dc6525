/*
 * Serializable type with no fields; only its serialization version is fixed.
 */
package ru.branerix.ws.objects.police;

import java.io.Serializable;

public class EventWithBulletin implements Serializable {

	private static final long serialVersionUID = 6394927063792455076L;
}
