/*
 * Returns the value itself as the view string; with no catch here, a non-string input throws
 * ClassCastException, and the calculated form is null.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;

public class TypeDataSourceToString extends ClassToString{
	
	@Override
	public String toViewString(Object value) {
		return (String)value;
	}

	@Override
	public String toViewCalcString(IntegrationTuningVar[] varInfo,Object[] value) {
		return null;
	}
	
}
