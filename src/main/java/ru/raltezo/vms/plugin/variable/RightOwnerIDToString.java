/*
 * Renders a RightsOwner as its trimmed id for viewing and as its name for the screen. The name
 * also acts as a presence check, and errors give an empty string.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.core.entities.RightsOwner;

public class RightOwnerIDToString extends ClassToString{
	
	public RightOwnerIDToString() {
	}
	
	@Override
	public String toViewString(Object value) {
		try{
			RightsOwner oe=(RightsOwner)value;
			// Without a name, no id is shown either.
			if(oe.getName()==null)return "";
			return String.valueOf(oe.getId()).trim();
		}catch(Exception e){
			return "";
		}
	}
	
	@Override
	public String toScreenString(Object value) {
		try{
			RightsOwner oe=(RightsOwner)value;
			if(oe.getName()!=null)return oe.getName();
			// Reached only when the name is null, so this call also returns an empty string.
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
