/*
 * Serializable type with no fields besides its fixed serialVersionUID.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class RelayingOperatorInfo implements Serializable {

	private static final long serialVersionUID = -5712055158218709181L;
}
