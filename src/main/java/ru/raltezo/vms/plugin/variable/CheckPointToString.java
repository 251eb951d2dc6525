/*
 * Renders a CheckPoint in two forms: its id for stored values and its name for screen display,
 * with the id as fallback when the name is null. A null argument or one of the wrong type gives
 * empty text.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.CheckPoint;

public class CheckPointToString extends ClassToString {

    public String toViewString(Object paramObject)
    {
        try
        {
      CheckPoint val = (CheckPoint)paramObject;
      // A null argument throws a NullPointerException on getId and a wrong type throws a
      // ClassCastException. Both end in the empty string below.
      return String.valueOf(val.getId());
    } catch (Exception e) {
    }
  
    return "";
  }

   public String toViewCalcString(IntegrationTuningVar[] listVar, Object[] listRez) 
    {
        // Checkpoints have no calculated form, so callers receive null.
        return null;
    }
    
    public String toScreenString(Object paramObject) 
    {
         try 
         {
             CheckPoint val = (CheckPoint)paramObject;
             // A checkpoint with a name shows only the name. Without a name, the screen shows the
             // same id text as the stored form.
             if(val.getName() != null)
             {
            	 return val.getName();
             }
             return this.toViewString(paramObject);
         } catch (Exception e) 
         {
         }

         return "";
    }

}
