/*
 * A serializable type with no fields beyond its fixed serialVersionUID.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class RouteSegment implements Serializable {

	private static final long serialVersionUID = -3469010174268547701L;
}
