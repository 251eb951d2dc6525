/*
 * A field-less serializable type that declares only its stream version identifier.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class CoupleDateBuildingParams implements Serializable {

	private static final long serialVersionUID = 4382512169525272869L;
}
