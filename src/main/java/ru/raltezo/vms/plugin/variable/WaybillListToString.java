/*
 * Converts a Long[] of ids into a comma-separated string such as "4,9" for toViewString; any other
 * value, and an empty array, give "". Screen text is left to the superclass.
 */
package ru.raltezo.vms.plugin.variable;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;

public class WaybillListToString extends ClassToString
{

    @Override
    public String toViewCalcString(IntegrationTuningVar[] listVar, Object[] listRez)
    {
        return null;
    }

    @Override
    public String toViewString(Object val)
    {
        String rez="";
        try {
            if (val instanceof Long[])
            {
                Long[] vall=(Long[])val;
                if (vall==null) return rez;
                if (vall.length==0) return rez;
                rez="";
                // Commas follow every id but the last, so a one-element array {4} yields just "4".
                for(int i=0;i<vall.length-1;i++)
                    rez=rez.concat(String.valueOf(vall[i]).trim()).concat(",");
                rez=rez.concat(String.valueOf(vall[vall.length-1]).trim()).concat("");
            }
        }
        catch (Exception e)
        {
            return rez;
        }
        return rez;
    }

    @Override
    public String toScreenString(Object val)
    {
        return super.toScreenString(val);
    }
    
}
