/*
 * Renders a BuildingRegion in two forms: its id for stored values and its description for screen
 * display. The screen form falls back to the stored form when there is no description. A null
 * argument or one of the wrong type gives empty text in both forms.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.BuildingRegion;

public class BuildingRegionToString extends ClassToString {
	public String toViewString(Object paramObject) {
		try {
			BuildingRegion val = (BuildingRegion) paramObject;
			
		    // A region without a description yields empty text instead of its id. Because of this,
		    // the fallback in toScreenString also yields empty text.
		    if (val.getDescription()==null) {return ""; }
		    
		    return String.valueOf(val.getId()).trim();
		    
		    
		} catch (Exception e) {
		}
		// Reached when the cast fails or the argument is null. The exception is swallowed, so
		// callers cannot tell a failure from a region with no description.
		return "";
	}

	
	public String toScreenString(Object paramObject) {
		try {
			BuildingRegion val = (BuildingRegion) paramObject;
		    // When a description exists, it is the only thing shown; the id is not appended.
		    if (val.getDescription()!=null) {return val.getDescription(); }	    
		    return toViewString(paramObject);
		} catch (Exception e) {
		}
		return "";
	}


	@Override
	public String toViewCalcString(IntegrationTuningVar[] listVar,
			Object[] listRez) 
	{
		return null;
	}	
}
