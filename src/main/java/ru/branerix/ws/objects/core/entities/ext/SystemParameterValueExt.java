/*
 * Extends SystemParameterValue with nothing but its own serialVersionUID; all behaviour is
 * inherited.
 */
package ru.branerix.ws.objects.core.entities.ext;

import ru.branerix.ws.objects.core.entities.SystemParameterValue;

public class SystemParameterValueExt extends SystemParameterValue {

	private static final long serialVersionUID = 1932284129911016431L;
}
