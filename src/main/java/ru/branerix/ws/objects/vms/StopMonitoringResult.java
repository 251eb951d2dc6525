/*
 * Holds no instance data; its explicit serialVersionUID fixes its serialized identity.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class StopMonitoringResult implements Serializable {

	private static final long serialVersionUID = -1147297472131176556L;
}
