/*
 * A serializable type that declares only its stream version identifier.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class Customer implements Serializable {

	private static final long serialVersionUID = -4060879197066403067L;
}
