/*
 * Passes a string value through for viewing and shortens it for the screen. Null or non-string
 * input returns an empty string.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;

public class PolygonStringToString extends ClassToString{
	
	public PolygonStringToString() {
	}
	
	@Override
	public String toViewString(Object value) {
		try{
			String oe=(String)value;
			if(oe==null)return "";
			return oe;
		}catch(Exception e){
			return "";
		}
	}
	
	@Override
	public String toScreenString(Object value) {
		try{
			String oe = (String) value;
			// Keeps the text before the first '(', so "Zone A(1,2)" gives "Zone A". With no '('
			// indexOf returns -1, substring throws, and the catch returns an empty string.
			if(oe!=null)return oe.substring(0, oe.indexOf("("));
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
