/*
 * Formats an array of Long transport ids as a comma-separated view string. Any value that is not a
 * Long array gives an empty string. Screen output is left to ClassToString, and the calculated
 * form is null.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;

public class TransportIDListToString extends ClassToString{
	
	public TransportIDListToString() {
	}
	
	@Override
	public String toViewString(Object value) {
	String rez="";
	try{	
		if(value instanceof Long[]){
			Long[] o = (Long[])value;
			// An empty array must exit here, because the final append indexes length-1.
			if(o==null || o.length==0)return rez;
			rez="";
			// Each id except the last gets a trailing comma, so {101, 102, 103} becomes
			// "101,102,103".
			for (int i = 0; i < o.length-1; i++) {
				rez=rez.concat(String.valueOf(o[i]).trim()).concat(",");
			}
			rez=rez.concat(String.valueOf(o[o.length-1]).trim()).concat("");
		}
		return rez;
	}catch(Exception e){
			return rez;
		}
	}

	@Override
	public String toViewCalcString(IntegrationTuningVar[] varInfo,
			Object[] value) {
		return null;
	}
	
	@Override
	public String toScreenString(Object value) {
		return super.toScreenString(value);
	}
	
}
