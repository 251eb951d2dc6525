/*
 * A field-less serializable type that declares only its stream version identifier.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class CheckpointVisitation implements Serializable {

	private static final long serialVersionUID = 6751548171973472040L;
}
