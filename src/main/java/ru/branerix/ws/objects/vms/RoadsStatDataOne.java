/*
 * Declares no state; the explicit serialVersionUID fixes its serialized class identity.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class RoadsStatDataOne implements Serializable {

	private static final long serialVersionUID = 4448118508922170171L;
}
