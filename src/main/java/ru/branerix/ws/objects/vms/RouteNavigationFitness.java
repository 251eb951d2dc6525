/*
 * A serializable class with no fields; its instances carry no data of their own.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class RouteNavigationFitness implements Serializable {

	private static final long serialVersionUID = -3763604550985635879L;
}
