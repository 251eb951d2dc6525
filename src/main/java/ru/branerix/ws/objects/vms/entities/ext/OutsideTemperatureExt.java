/*
 * Extends OutsideTemperature with a display string built from the inherited date and temperature.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.text.SimpleDateFormat;

import ru.branerix.ws.objects.vms.entities.OutsideTemperature;

public class OutsideTemperatureExt extends OutsideTemperature {
	private static final long serialVersionUID = 2938147705527163109L;
	public static String devider = " - ";

	/**
	 * "dd.MM.yyyy - temperature"; a missing part is left empty.
	 */
	public String getIdentifierOutsideTemperature() {
		String sDesc = getDate() == null ? "" : new SimpleDateFormat("dd.MM.yyyy").format(getDate());
		// The separator is always appended, so a record without a date gives a string that starts
		// with the separator, and one with neither part gives just the separator.
		sDesc = sDesc.concat(devider);
		return getTemperature() == null ? sDesc : sDesc.concat(getTemperature().toString());
	}
}
