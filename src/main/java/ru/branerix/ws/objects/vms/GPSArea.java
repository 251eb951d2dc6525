/*
 * Serializable type with no state beyond its fixed serialVersionUID.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class GPSArea implements Serializable {

	private static final long serialVersionUID = -764013935315729612L;
}
