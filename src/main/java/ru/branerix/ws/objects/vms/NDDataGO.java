/*
 * Serializable type that declares only its serialVersionUID.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class NDDataGO implements Serializable {

	private static final long serialVersionUID = -736385206340805263L;
}
