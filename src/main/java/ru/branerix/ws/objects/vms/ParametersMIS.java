/*
 * Serializable type with no fields besides its fixed serialVersionUID.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class ParametersMIS implements Serializable {

	private static final long serialVersionUID = -7169321778275508932L;
}
