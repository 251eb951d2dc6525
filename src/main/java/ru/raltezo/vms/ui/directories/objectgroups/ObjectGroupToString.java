/*
 * Renders an ObjectGroup as text: the view string is the group id, and the screen string is the
 * description. Exceptions from the cast or from a null value are swallowed and turned into "".
 */
package ru.raltezo.vms.ui.directories.objectgroups;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.ObjectGroup;

public class ObjectGroupToString extends ClassToString{

	public String toViewString(Object val) {
        String rez="";
		try
        {
            ObjectGroup objectGroup = (ObjectGroup)val;
            // The description only gates the result: a null description gives "", otherwise the
            // trimmed id is returned.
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
            // With a null description, toViewString hits the same null check and returns "", so
            // the screen text is then empty.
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
