/*
 * Renders a navigation device in two forms: its id for stored values and its code joined with its
 * name for screen display. The screen form is built by getIdentifierDevice. A null argument or one
 * of the wrong type gives empty text.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;

public class NavigationDeviceToString extends ClassToString {

public String toViewString(Object paramObject)
    {
        try
        {
      NavigationDeviceExt val = (NavigationDeviceExt)paramObject;
      // A null argument or one of the wrong type throws here, and the method returns empty text.
      return String.valueOf(val.getId());
    } catch (Exception e) {
    }
  
    return "";
  }

   public String toViewCalcString(IntegrationTuningVar[] listVar, Object[] listRez) 
    {
        return null;
    }
    
    public String toScreenString(Object paramObject) 
    {
         try {
             NavigationDeviceExt val = (NavigationDeviceExt)paramObject;
             // There is no fallback to the id, so a device with neither a code nor a name shows as
             // empty text.
             return getIdentifierDevice(val);
         } catch (Exception e) 
         {
         }

         return "";
    }
    
	/**
	 * Joins the code and the name with " - " and skips each null part. Code "D7" with name "Truck"
	 * gives "D7 - Truck", a name alone gives " - Truck", and both null give empty text.
	 */
	public String getIdentifierDevice(NavigationDeviceExt ov) 
	{ 
		String rez = "";	
		if(ov.getCode() != null) rez += ov.getCode(); 
		if(ov.getName() != null) rez += " - " + ov.getName(); 
		
		return rez;
	}

}
