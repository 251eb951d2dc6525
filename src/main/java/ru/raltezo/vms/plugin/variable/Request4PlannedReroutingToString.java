/*
 * Renders a Request4PlannedRerouting as its id for viewing and as its transport list text for the
 * screen. The calculated form is null.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting;

public class Request4PlannedReroutingToString extends ClassToString{
	@Override
	public String toViewString(final Object value) {
		try{
			Request4PlannedRerouting oe=(Request4PlannedRerouting)value;
			// A null value passes the cast but fails at getId, and a value of another type fails
			// the cast. Both reach the catch and return an empty string.
			return String.valueOf(oe.getId());
		}catch(Exception e){
			return "";
		}
	}
	
	@Override
	public String toViewCalcString(final IntegrationTuningVar[] varInfo,final Object[] value) {
		return null;
	}
	
	@Override
	public String toScreenString(final Object value) {
		try{
			Request4PlannedRerouting oe=(Request4PlannedRerouting)value;
			return oe.getListTSAsText();
		}catch(Exception e){
			return "";
		}
    }
}
