/*
 * Renders a UsersGroup as its id, or an array of Long ids as a comma-separated list, for viewing.
 * Other inputs yield an empty string. The screen form is inherited from ClassToString, and the
 * calculated form is null.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.core.entities.UsersGroup;

public class UsersGroupToString extends ClassToString{
	
	@Override
	public String toViewCalcString(IntegrationTuningVar[] varInfo,
			Object[] value) {
		return null;
	}
	
	@Override
	public String toViewString(Object value) {
	String rez="";
	try{	
		if(value instanceof Long[]){
			Long[] o = (Long[])value;
			// Exiting on an empty array is required, because the final append reads index
			// length-1.
			if(o==null || o.length==0)return rez;
			rez="";
			// Appends each element but the last with a comma, so {12, 15} becomes "12,15".
			for (int i = 0; i < o.length-1; i++) {
				rez=rez.concat(String.valueOf(o[i]).trim()).concat(",");
			}
			rez=rez.concat(String.valueOf(o[o.length-1]).trim()).concat("");
		}else if (value instanceof UsersGroup){
			rez=String.valueOf(((UsersGroup)value).getId());
		}
		return rez;
	}catch(Exception e){
			return rez;
		}
	}

	@Override
	public String toScreenString(Object value) {
		// Delegates to ClassToString with no change.
		return super.toScreenString(value);
	}
	
}
