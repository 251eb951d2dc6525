/*
 * Declares no parameters, only a fixed serialVersionUID for Java serialization.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class WarrantBuildingParams implements Serializable {

	private static final long serialVersionUID = -8103978482237388041L;
}
