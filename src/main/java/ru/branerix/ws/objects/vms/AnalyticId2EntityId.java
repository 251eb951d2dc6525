/*
 * A serializable type with no fields; it declares only its stream version identifier.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class AnalyticId2EntityId implements Serializable {

	private static final long serialVersionUID = -384508356316162902L;
}
