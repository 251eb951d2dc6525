/*
 * Serializable type whose only member is its fixed serialVersionUID.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class NavigationDeviceTypeFull implements Serializable {

	private static final long serialVersionUID = 3913667857012267325L;
}
