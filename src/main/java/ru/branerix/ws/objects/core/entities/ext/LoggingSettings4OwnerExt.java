/*
 * Extends LoggingSettings4Owner without adding fields or methods; it only declares its own
 * serialVersionUID.
 */
package ru.branerix.ws.objects.core.entities.ext;

import ru.branerix.ws.objects.core.entities.LoggingSettings4Owner;

public class LoggingSettings4OwnerExt extends LoggingSettings4Owner {

	private static final long serialVersionUID = -4577520744766431373L;
}
