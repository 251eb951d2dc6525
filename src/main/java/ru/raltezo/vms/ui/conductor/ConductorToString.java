/*
 * Turns a Conductor into its display string. When a surname is set it returns the trimmed id,
 * otherwise an empty string. It also returns an empty string when the cast fails, and the
 * calculated-string variant returns null.
 */
package ru.raltezo.vms.ui.conductor;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.Conductor;

public class ConductorToString extends ClassToString {

    public String toViewString(Object val) {
        try {
            Conductor conductor = (Conductor) val;
            return conductor.getFam() == null ? "" : String.valueOf(conductor.getId()).trim();
        } catch (Exception e) {
            return "";
        }

    }

    public String toViewCalcString(IntegrationTuningVar[] listVar, Object[] listRez) {
        return null;
    }
}
