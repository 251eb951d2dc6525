/*
 * Holds no fields; only the explicit serialVersionUID fixes its serialized identity.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class RouteRealTimeWithStatus implements Serializable {

	private static final long serialVersionUID = 6342527364894985929L;
}
