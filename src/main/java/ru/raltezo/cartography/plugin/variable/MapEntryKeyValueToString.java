/*
 * Turns a MapEntryKeyValue into its id as text for display; the calculated form always yields
 * null.
 */
package ru.raltezo.cartography.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;

public class MapEntryKeyValueToString extends ClassToString {

	public String toViewCalcString(IntegrationTuningVar[] tuningVars,
			Object[] values) {
		return null;
	}

	public String toViewString(Object val1) {
		// A null id, a null argument and a value of another type each give "-1".
		try {
			final MapEntryKeyValue val= (MapEntryKeyValue)val1;
			return val.getId() ==null ? "-1" : String.valueOf (val.getId()).trim();
		} catch (Exception e) {
			return "-1";
		}
	}
}
