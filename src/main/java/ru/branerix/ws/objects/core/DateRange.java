/*
 * Serializable class that declares no fields, so its instances carry no state.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

/**
 * Период времени.
 */
public class DateRange implements Serializable {

	private static final long serialVersionUID = 636945271804458578L;
}
