/*
 * Renders a ContainerSite in two forms: its id for stored values and its description joined with
 * its name for screen display. The screen form is built by getIdentifierDevice. Null arguments and
 * arguments of the wrong type give empty text.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.ContainerSite;

public class ContainerSiteToString extends ClassToString{

    public String toViewString(Object paramObject)
    {
        try
        {
        	ContainerSite val = (ContainerSite)paramObject;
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
        	 ContainerSite val = (ContainerSite)paramObject;
             // Unlike similar renderers, this one has no fallback to the id. A site with neither a
             // description nor a name shows as empty text.
             return getIdentifierDevice(val);
         } catch (Exception e) 
         {
         }

         return "";
    }
    
	/**
	 * Joins the description and the name with " - " and skips each null part. Description "North"
	 * with name "A1" gives "North - A1", a name alone gives " - A1", and both null give empty
	 * text.
	 */
	public String getIdentifierDevice(ContainerSite ov) 
	{ 
		String rez = "";	
		if(ov.getDescription() != null) rez += ov.getDescription(); 
		if(ov.getName() != null) rez += " - " + ov.getName(); 
		
		return rez;
	}
    
}
