/*
 * Renders an ExplanationUnplannedDeviations record in two forms: its id for stored values and its
 * own text listing for screen display. A null argument or one of the wrong type gives empty text.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.ExplanationUnplannedDeviations;

public class ExplanationUnplannedDeviationsToString  extends ClassToString{

	public String toViewString(Object val)
    {
        try
        {
        	ExplanationUnplannedDeviations val1 = (ExplanationUnplannedDeviations)val;
      // A null argument or one of the wrong type throws here, and the method returns empty text.
      return String.valueOf(val1.getId());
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
        	 ExplanationUnplannedDeviations val = (ExplanationUnplannedDeviations)paramObject;
             // The screen text comes straight from getListTSAsText, with no fallback to the id.
             return val.getListTSAsText();
         } catch (Exception e) 
         {
         }

         return "";
    }
    
}
