/*
 * Adds a tuning-value list to a control function for editing. It also builds default tuning values
 * from template variables. The conversion is static and stateless, and
 * ControlFunctionsListExt.editFuncs uses it when a function has no stored values.
 */
package ru.branerix.ws.objects.events.entities.ext;

import java.util.List;

import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.events.entities.ControlFunctions;
import ru.branerix.ws.objects.events.entities.EventTuningValue;

public class ControlFunctionsExt extends ControlFunctions {

    private static final long serialVersionUID = -1445955963189082505L;
    /**
     * Holds the values shown for editing. editFuncs fills it, and it may be null when the template
     * defines no variables.
     */
    List<EventTuningValue> eventTuningValue;

    public List<EventTuningValue> getEventTuningValue() {
        return eventTuningValue;
    }

    public void setEventTuningValue(
            List<EventTuningValue> eventTuningValue) {
        this.eventTuningValue = eventTuningValue;
    }

    /**
     * Copies npp, title, type, variable name and visibility from each variable into a new
     * EventTuningValue at the same index. A null or empty input gives null, not an empty array, so
     * callers must check for null.
     */
    public static EventTuningValue[] convertingToEventTuningValue(
            IntegrationTuningVar[] listVar) {
        if (listVar == null || listVar.length == 0)
            return null;

        EventTuningValue[] listCurrentVal = new EventTuningValue[listVar.length];
        for (int i = 0; i < listVar.length; i++) {
            EventTuningValue etv = new EventTuningValue();
            etv.setNpp(listVar[i].getNpp());
            etv.setTitle(listVar[i].getTitle());
            etv.setTypeVar(listVar[i].getTypeVar());
            etv.setVarname(listVar[i].getVarname());
            etv.setVisible(listVar[i].getVisible());
            listCurrentVal[i] = etv;
        }
        return listCurrentVal;
    }

}
