/*
 * A serializable type with no fields beyond its fixed serialVersionUID.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class TransportWithPeriod implements Serializable {

	private static final long serialVersionUID = 1137627310714411385L;
}
