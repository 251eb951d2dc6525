/*
 * Extends PermissionDanger4Driver with a display label for the linked Driver.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.PermissionDanger4Driver;

public class PermissionDanger4DriverExt extends PermissionDanger4Driver {
	private static final long serialVersionUID = 4760923185416204753L;

	/**
	 * The driver as DriverExt shows it: tab number, devider, surname.
	 */
	public String getIdentifierDriver() {
		Driver d = getDriver();
		if (d == null) return "";
		// With a tab number but no surname the result ends with DriverExt.devider; with neither
		// part it is empty.
		String sDesc = d.getTabNum() != null ? d.getTabNum().concat(DriverExt.devider) : "";
		return d.getFam() != null ? sDesc.concat(d.getFam()) : sDesc;
	}
}
