/*
 * A serializable type with no fields beyond its version identifier.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class ExactPicketingIn implements Serializable {

	private static final long serialVersionUID = -7058775843339662454L;
}
