/*
 * Turns watch-area references into text. toViewString joins a Long[] of ids into a comma-separated
 * list. toScreenString resolves each id to its name through the WatchArea web-service proxy. Both
 * methods swallow exceptions and return an empty string or the text built so far.
 */
package ru.raltezo.vms.plugin.variable;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.client.soap.proxy.vms.WatchAreaWSProxy;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.WatchArea;

public class WatchAreaToString extends ClassToString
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
                // Every id but the last gets a trailing comma, so {3, 8, 12} gives "3,8,12"; a
                // null element becomes "null" through String.valueOf.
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
        List<Long> listId=new ArrayList<Long>();
        try {
            if((val instanceof Long))
                listId.add((Long)val);

            // A null val throws here and the catch returns ""; an array replaces the single-Long
            // list and must be a Long[], or the cast fails and the result is "".
            if (val.getClass().isArray())
            {
                listId=Arrays.asList((Long[])val);
            }

            WatchAreaWSProxy watchAreaWSProxy=(WatchAreaWSProxy)    CurrentProxyFactory.getProxy(WatchArea.class);
            String rez="";
            // Each id costs one service call, and each name is followed by "; ", so ids named A
            // and B give "A; B; ". Any failed lookup discards all names and yields "".
            for(int i=0;i<listId.size();i++)
            {
                WatchArea wa=(WatchArea)watchAreaWSProxy._universalGetCurrentObject(InitializedVariable.context,listId.get(i));
                rez=rez.concat(wa.getName()).concat("; ");
            }
            
            return rez;
        }
        catch (Exception e)
        {
            return "";
        }
    }
    
    
    
}
