/*
 * Renders a WatchAreaType: toViewString gives its id and toScreenString its description; a null or
 * non-WatchAreaType value gives "" through the catch.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.WatchAreaType;

public class WatchAreaTypeToString extends ClassToString
{

    @Override
    public String toViewCalcString(IntegrationTuningVar[] listVar, Object[] listRez)
    {
        return null;
    }

    @Override
    public String toViewString(Object val)
    {
        try {
            WatchAreaType wat=(WatchAreaType)val;
            // The id is returned only when a description exists; a type without one yields "".
            if (wat.getDescription()==null) return "";
            return String.valueOf(wat.getId()).trim();
        }
        catch (Exception e)
        {
            return "";
        }
    }

    @Override
    public String toScreenString(Object val)
    {
        try {
            WatchAreaType wat=(WatchAreaType)val;
            if (wat.getDescription()!=null) return wat.getDescription();
            // Without a description this fallback meets the same null check and also returns "".
            return this.toViewString(val);
        }
        catch (Exception e)
        {
            return "";
        }
    }
}
