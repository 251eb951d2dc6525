/*
 * Serializable type with no fields; only its serialization version is fixed.
 */
package ru.branerix.ws.objects.police;

import java.io.Serializable;

public class NavigationDeviceExchangeRequest implements Serializable {

	private static final long serialVersionUID = -972936124643244813L;
}
