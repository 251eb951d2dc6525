/*
 * Reuses DriverScheduleWorkDayExt unchanged, declaring only its own serialization version.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.vms.entities.ext.DriverScheduleWorkDayExt;

public class DriverScheduleWorkDayUI extends DriverScheduleWorkDayExt {

	private static final long serialVersionUID = 1668640997642272671L;
}
