/*
 * Serializable type holding only its serialVersionUID.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class PassengersCountRequest implements Serializable {

	private static final long serialVersionUID = 1525966270246661730L;
}
