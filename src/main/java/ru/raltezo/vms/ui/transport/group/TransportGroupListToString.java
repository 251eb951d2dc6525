/*
 * Formats a Long[] of ids as comma-separated text; for example, {5, 12, 7} becomes "5,12,7". Null,
 * an empty array or any other type gives an empty string. toViewCalcString returns null, and
 * toScreenString defers to the base class.
 */
package ru.raltezo.vms.ui.transport.group;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;

public class TransportGroupListToString extends ClassToString {


    public String toViewCalcString (IntegrationTuningVar [] listVar, Object[]  listRez){
        return null;
    }


    public String toViewString(Object val) {

        String rez = "";

        try {
            if (val instanceof Long[]) {
                Long[] vall = (Long[]) val;

                   if(vall == null || (vall != null && vall.length == 0))
                       return rez;
                   else
                  {
                    rez = "";
                    // Every id but the last gets a trailing comma, and the last is appended after
                    // the loop, so the text never ends with a separator.
                    for (int i = 0; i < vall.length-1; i++) {
                        rez = rez.concat(String.valueOf(vall[i]).trim()).concat(",");

                    }
                       rez = rez.concat(String.valueOf(vall[vall.length-1]).trim()).concat("");
                      return rez;
                  }

            } else
            return rez;

        } catch (Exception ex) {
            return rez;
        } 

   }

    public String toScreenString(Object val) {
        return super.toScreenString(val);
    }
}
