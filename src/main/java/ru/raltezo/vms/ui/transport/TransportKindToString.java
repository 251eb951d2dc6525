/*
 * Converts TransportKind values to strings; calculated view strings are not produced, and
 * toViewCalcString returns null.
 */
package ru.raltezo.vms.ui.transport;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.TransportKind;

public class TransportKindToString extends ClassToString {

	public String toViewCalcString(IntegrationTuningVar[] vars,	Object[] values) {
		return null;
	}

	public String toViewString(Object val) {
		try
		{
			TransportKind transKind = (TransportKind)val;
			// Gives the kind's id as text only when a description is set. A null value or a
			// non-TransportKind throws inside the try and yields an empty string.
			return (transKind.getDescription() == null ? "" : String.valueOf(transKind.getId()).trim());
		}catch (Exception e) {
			return "";
		}
	}

	@Override
	public String toScreenString(Object val) {
		try
		{
			TransportKind tk = ((TransportKind)val);
			// The description comes first; without one, toViewString also returns an empty string.
			if (tk.getDescription() != null) return tk.getDescription();
			return toViewString(val);
		}catch (Exception e) {
			return "";
		}
		
	}

}
