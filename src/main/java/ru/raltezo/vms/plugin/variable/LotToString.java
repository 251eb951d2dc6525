/*
 * Produces view text for lots: toViewString takes either a Long[] of ids or one Lot,
 * toScreenString uses the ClassToString base behaviour, and toViewCalcString returns null.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.Lot;

public class LotToString extends ClassToString{


	@Override
	public String toScreenString(Object paramObject) {		
		return super.toScreenString(paramObject);
	}
	
		@Override
		public String toViewString(Object paramObject) 
		{
			String val = "";		
			try {
				// A Long[] is joined with commas; any other value is treated as a single Lot and
				// gives its id.
				if(paramObject instanceof Long[]){
					Object[] paramObject1 = (Object[]) paramObject;
					Object vall = paramObject1;
					if ((vall == null) || (((Object[])vall).length == 0)) return "";				
					// For example {1, 2, 3} gives "1,2,3".
					for (int i=0; i<((Object[])vall).length-1; i++){
						val += String.valueOf(((Object[])vall)[i]).trim() +",";
					}				
					// The last element is added without a comma, so one id gives no separator.
					val += String.valueOf(((Object[])vall)[((Object[])vall).length-1]).trim() +"";
					return val;
				}
				else{
					// This cast throws for null or for a non-Lot value; the exception is swallowed
					// and the method falls through to an empty string.
					Lot paramObject1 = (Lot) paramObject;
					Lot vall = paramObject1;
					return String.valueOf(vall.getId());
				}
				
				
			} catch (Exception e) {}
				
			return "";
		}


	@Override
	public String toViewCalcString(IntegrationTuningVar[] listVar, Object[] listRez) {
		return null;
	}
	
}
