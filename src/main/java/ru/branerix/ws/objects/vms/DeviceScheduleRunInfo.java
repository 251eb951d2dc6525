/*
 * A serializable type that carries no fields, only its version identifier.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class DeviceScheduleRunInfo implements Serializable {

	private static final long serialVersionUID = 3710447533565835941L;
}
