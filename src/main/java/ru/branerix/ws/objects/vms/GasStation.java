/*
 * Serializable type whose only member is its fixed serialVersionUID.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class GasStation implements Serializable {

	private static final long serialVersionUID = -1665969776256058828L;
}
