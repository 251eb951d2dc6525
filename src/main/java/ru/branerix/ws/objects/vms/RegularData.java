/*
 * Serializable type whose only member is its serialVersionUID.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class RegularData implements Serializable {

	private static final long serialVersionUID = 4231846014831733995L;
}
