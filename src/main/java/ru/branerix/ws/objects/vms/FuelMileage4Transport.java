/*
 * Serializable class declaring no state beyond its serialization version id.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class FuelMileage4Transport implements Serializable {

	private static final long serialVersionUID = 2068873971038408199L;
}
