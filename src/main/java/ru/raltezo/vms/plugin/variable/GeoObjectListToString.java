/*
 * Formats an array of geo-object ids as comma-separated text for storage and leaves the screen
 * form to the base class. No calculated form is offered.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;

public class GeoObjectListToString  extends ClassToString{


	@Override
	public String toScreenString(Object paramObject) {		
		return super.toScreenString(paramObject);
	}
	
	@Override
	public String toViewString(Object paramObject) 
	{
		String val = "";
		
		try {
			// Only a Long[] is handled. Any other type, and null, falls through to empty text.
			if(paramObject instanceof Long[]){
				Object[] paramObject1 = (Object[]) paramObject;
				Object vall = paramObject1;
				// An empty array gives empty text instead of a lone separator.
				if ((vall == null) || (((Object[])vall).length == 0)) return "";
				
				// Every element except the last is written with a trailing comma, and the last is
				// written without one. For example, {11L, 12L, 13L} becomes "11,12,13", and a null
				// element is written as "null".
				for (int i=0; i<((Object[])vall).length-1; i++){
					val += String.valueOf(((Object[])vall)[i]).trim() +",";
				}
				
				val += String.valueOf(((Object[])vall)[((Object[])vall).length-1]).trim() +"";
				return val;
			}
		} catch (Exception e) {}
			
		return "";
	}


	@Override
	public String toViewCalcString(IntegrationTuningVar[] listVar, Object[] listRez) {
		return null;
	}
	
}
