/*
 * Turns a Driver into display text: its id when the driver has a family name, otherwise an empty
 * string.
 */
package ru.raltezo.vms.ui.driver;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.Driver;

public class DriverToString extends ClassToString {

	@Override
	public String toViewString(Object val) {
		try {
			Driver driver = (Driver)val;
			// For example, fam "Ivanov" with id 42 gives "42". A null value fails at getFam and a
			// non-Driver fails at the cast, and both errors are caught and give "".
			return driver.getFam() == null ? "" : String.valueOf(driver.getId()).trim();
		} catch (Exception e) {
			return "";
		}
	}

	@Override
	public String toViewCalcString(IntegrationTuningVar[] listVar,
			Object[] listRez) {
		return null;
	}

}
