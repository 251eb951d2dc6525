/*
 * Configures the report run for a single explanation. It names the
 * ExplanationUnplannedDeviations.rptdesign design and passes one selected object's id as
 * _explanationId in single-id mode. It also adds a _date_ parameter holding the current time.
 */
package ru.raltezo.vms.ui.explanationdeviations;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.raltezo.vms.runreport.RunReportButton4ChangeObject;
import ru.branerix.ws.objects.core.BirtParameter;
import ru.branerix.ws.objects.vms.entities.ExplanationUnplannedDeviations;

public class ExplanationUnplannedDeviationsRunReportButton extends RunReportButton4ChangeObject {

	@Override
	protected String getFileRptdesign() {
		return "ExplanationUnplannedDeviations.rptdesign";
	}

	@Override
	protected String getNameParameterOfId() {
		return "_explanationId";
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
		// An object with no id throws NullPointerException here.
		return ((ExplanationUnplannedDeviations) obj).getId().toString();
	}

	@Override
	protected boolean isListIds() {
		return false;
	}

	@Override
	protected void addExtParams(BirtParameter[] parameters) {
		SimpleDateFormat dfs = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
		BirtParameter bp1 = new BirtParameter();
		bp1.setName("_date_");
		bp1.setValue(dfs.format(new Date()));
		// Writes into slot 1, so the caller's array must have at least two elements. Slot 0 is
		// left untouched here.
		parameters[1] = bp1;
	}

}
