/*
 * Serializable type with no state beyond its fixed serialVersionUID.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class PeriodMotion implements Serializable {

	private static final long serialVersionUID = 6911529165560935095L;
}
