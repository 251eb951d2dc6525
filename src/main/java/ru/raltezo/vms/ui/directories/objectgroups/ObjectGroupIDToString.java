/*
 * Converts an ObjectGroup into display strings: the view string is its id, and the screen string
 * is its description. Any cast or null failure is caught and yields an empty string.
 */
package ru.raltezo.vms.ui.directories.objectgroups;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.ObjectGroup;

public class ObjectGroupIDToString extends ClassToString{

	public String toViewString(Object val) {
        String rez="";
		try
        {
            ObjectGroup objectGroup = (ObjectGroup)val;
            // The id is returned only when the description is non-null, so a group with no
            // description gives "". A null argument passes the cast but fails on getDescription
            // and is caught.
            rez=objectGroup.getDescription()==null?"":String.valueOf(objectGroup.getId()).trim();
            return rez;
        }
        catch(Exception e)
        {
            return "";
        }
	}

	public String toViewCalcString(IntegrationTuningVar[] var, Object[] objs) {
		return null;
	}

    @Override
    public String toScreenString(Object val) {
        try{
            ObjectGroup og=(ObjectGroup) val;
            // Prefers the description. When it is null, the fallback to toViewString also returns
            // "", because that method checks the same description.
            if(og.getDescription()!=null){
                return  og.getDescription();
            } else
            {
                return toViewString(val);
            }
        }
        catch(Exception e)
        {
        	return "";
        }
    }

}
