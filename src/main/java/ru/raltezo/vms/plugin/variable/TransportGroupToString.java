/*
 * Gives a TransportGroup's trimmed id as the view string and its description as the screen string.
 * Failures fall back to an empty string, and the calculated form is null.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.TransportGroup;

public class TransportGroupToString extends ClassToString{
	
	public TransportGroupToString() {
	}
	
	@Override
	public String toViewString(Object value) {
		try{
			TransportGroup oe=(TransportGroup)value;
			// The id is returned only when a description exists.
			if(oe.getDescription()==null)return "";
			return String.valueOf(oe.getId()).trim();
		}catch(Exception e){
			return "";
		}
	}
	
	@Override
	public String toScreenString(Object value) {
		try{
			TransportGroup oe=(TransportGroup)value;
			if(oe.getDescription()!=null)return oe.getDescription();
			// Reached only when the description is null, which makes toViewString return an empty
			// string.
			return toViewString(value);
		}catch(Exception e){
			return "";
		}
    }

	@Override
	public String toViewCalcString(IntegrationTuningVar[] varInfo,Object[] value) {
		return null;
	}
	
}
