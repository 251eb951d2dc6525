/*
 * Renders a contractor in two forms: its id for stored values, and the identifier text of
 * IndividualContractorExt for screen display. A failed cast or a null argument gives empty text.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.ext.IndividualContractorExt;

public class ContractorToString extends ClassToString{

	public String toViewString(Object val)
    {
        try
        {
        	Contractor val1 = (Contractor)val;
      // Any Contractor is accepted here, so the stored form works for every contractor type.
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
        	 // The screen form needs the narrower IndividualContractorExt type. Any other
        	 // contractor fails this cast and shows as empty text, even though its stored form is
        	 // its id.
        	 IndividualContractorExt val = (IndividualContractorExt)paramObject;
             return val.getIdentifierContractor();
         } catch (Exception e) 
         {
         }

         return "";
    }
    
}
