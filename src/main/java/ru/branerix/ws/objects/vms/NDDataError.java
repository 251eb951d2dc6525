/*
 * Serializable type with no members besides its fixed serialVersionUID.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class NDDataError implements Serializable {

	private static final long serialVersionUID = -8362971311302878445L;
}
