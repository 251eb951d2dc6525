/*
 * Serializable type holding nothing except its fixed serialVersionUID.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class KeyValuePair implements Serializable {

	private static final long serialVersionUID = 1994478086864223132L;
}
