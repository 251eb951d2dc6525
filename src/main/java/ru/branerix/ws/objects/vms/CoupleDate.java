/*
 * A serializable type with no fields, declaring only its version identifier.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class CoupleDate implements Serializable {

	private static final long serialVersionUID = 154040036950908662L;
}
