/*
 * Declares no instance state; only the explicit serialVersionUID is present.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class RouteWatchArea implements Serializable {

	private static final long serialVersionUID = -1582521223825021095L;
}
