/*
 * A serializable type with no fields beyond its version identifier.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class Device2WayBillLink implements Serializable {

	private static final long serialVersionUID = -2163007727715767088L;
}
