/*
 * Renders a DeviceParameterNames entry in two forms: its id for stored values and its description
 * for screen display. A null argument or one of the wrong type gives empty text.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;

public class DeviceParameterNamesToString extends ClassToString{

    public String toViewString(Object paramObject)
    {
        try
        {
      DeviceParameterNames val = (DeviceParameterNames)paramObject;
      // An entry without a description yields empty text instead of its id. Because of this, the
      // fallback in toScreenString also gives empty text.
      if(val.getDescription()==null) {return ""; }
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
             DeviceParameterNames val = (DeviceParameterNames)paramObject;
             // When a description exists, it is the only thing shown; the id is not appended.
             if(val.getDescription() != null)
             {
            	 return val.getDescription();
             }
             return this.toViewString(paramObject);
         } catch (Exception e) 
         {
         }

         return "";
    }

}
