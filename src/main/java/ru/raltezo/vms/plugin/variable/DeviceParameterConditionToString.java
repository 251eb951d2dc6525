/*
 * Renders a DeviceParameterCondition in two forms: its id for stored values, and the parameter
 * description joined with the condition for screen display. The screen form falls back to the
 * stored form when a part is missing. A null argument or one of the wrong type gives empty text.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCondition;

public class DeviceParameterConditionToString  extends ClassToString{

    public String toViewString(Object paramObject)
    {
        try
        {
        	DeviceParameterCondition val = (DeviceParameterCondition)paramObject;

        	// A condition without parameter names has no stored form, so its id is not written and
        	// the result is empty text.
        	if (val.getParameterNames()==null) {return ""; } 
            return String.valueOf(val.getId()).trim();  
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
        	 DeviceParameterCondition val = (DeviceParameterCondition)paramObject;
         
             // Both the parameter names and the condition must be present for the descriptive
             // form. For example, description "Speed" with condition ">60" gives "Speed - >60". A
             // null description inside present parameter names is written as "null".
             if(val.getParameterNames() != null)
            	 if(val.getCondition() != null)
            	 {
            		 return new StringBuilder(String.valueOf(val.getParameterNames().getDescription()))
            		 .append(" - ")
            		 .append(val.getCondition())
            		 .toString();
            	 }
            	 
             // Reached when either part is missing. If the parameter names are missing, this also
             // yields empty text; if only the condition is missing, it yields the id.
             return this.toViewString(paramObject);
         } catch (Exception e) 
         {
         }

         return "";
    }

}
