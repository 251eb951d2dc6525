/*
 * Report button that runs the named report design for the selected report, passing its id as a
 * string in the parameter named by getNameParameterOfId. The list-of-ids mode is switched off, and
 * selection updates and extra parameters do nothing.
 */
package ru.raltezo.vms.ui.transport.report;

import java.util.List;
import java.util.Map;

import ru.raltezo.vms.runreport.RunReportButton4ChangeObject;
import ru.branerix.ws.objects.core.BirtParameter;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;

public class DeviceTestingReportRunReportButton extends RunReportButton4ChangeObject{

	@Override
	protected String getFileRptdesign() {
		return "protocol_connection_rnis.rptdesign";
	}

	@Override
	protected String getNameParameterOfId() {
		return "_protocol_id";
	}

	@Override
	protected void updateSelObject(Map<Object, Boolean> map) {
		
	}

	@Override
	protected Long[] getListIdObject(List<Object> listSelectedObject) {
		return null;
	}

	@Override
	protected String getStrIdObject(Object obj) {
		return ((DeviceTestingReport)obj).getId().toString();
	}

	@Override
	protected boolean isListIds() {
		return false;
	}

	@Override
	protected void addExtParams(BirtParameter[] parameters) {
	}

}
