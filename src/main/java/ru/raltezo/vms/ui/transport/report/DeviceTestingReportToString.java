/*
 * Builds display strings for a device testing report. The screen string is the report number. The
 * view string is the id as text, but only when a report number exists. So a report without a
 * number, a null argument or a non-report object all give an empty string.
 */
package ru.raltezo.vms.ui.transport.report;

import ru.raltezo.common.plugin.ClassToString;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;

public class DeviceTestingReportToString extends ClassToString {

    public DeviceTestingReportToString() {
        super();
    }
	
	public String toViewCalcString(IntegrationTuningVar[] arg0, Object[] arg1) {
		return null;
	}

	public String toViewString(Object arg0) {
        try {
            DeviceTestingReport rep = (DeviceTestingReport)arg0;
            // A null report number gives "". Otherwise the id is used, so "null" is shown if the
            // id is null.
            return rep.getReportNum() == null ? "" : String.valueOf(String.valueOf(rep.getId()).trim());
        } catch (Exception e) {
            // A failed cast, or a null argument that fails on getReportNum, both end here.
            return "";
        }		
	}
	
	public String toScreenString(Object arg0){
		try {
            DeviceTestingReport rep = (DeviceTestingReport)arg0;
            if(rep.getReportNum() != null) return rep.getReportNum();
            else return toViewString(arg0);
        } catch (Exception e) {
            return "";
        }
	}

 
}
