/*
 * Configures the report button for a single planned-rerouting request. It names the report design,
 * passes the request id under _requestId and adds the current date as an extra parameter.
 */
package ru.raltezo.vms.ui.request;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.raltezo.vms.runreport.RunReportButton4ChangeObject;
import ru.branerix.ws.objects.core.BirtParameter;
import ru.branerix.ws.objects.vms.entities.ext.Request4PlannedReroutingExt;

public class Request4PlannedReroutingRunReportButton extends RunReportButton4ChangeObject {
    @Override
    protected String getFileRptdesign() {
        return "request4PlannedRerouting.rptdesign";
    }

    @Override
    protected String getNameParameterOfId() {
        return "_requestId";
    }

    @Override
    protected void updateSelObject(Map<Object, Boolean> map) {
        // Никаких действий
    }

    @Override
    protected Long[] getListIdObject(List<Object> listSelectedObject) {
        // No id array is built because isListIds returns false.
        return null;  // Не используется
    }

    @Override
    protected String getStrIdObject(Object obj) {
        // The selected object must be a Request4PlannedReroutingExt with a non-null id, or this
        // throws.
        return ((Request4PlannedReroutingExt) obj).getId().toString();
    }

    @Override
    protected boolean isListIds() {
        return false;  // Вернет только один отчета.
    }

    @Override
    protected void addExtParams(BirtParameter[] parameters) {
        // Добавляем дополнительный параметр - текущая дата
        SimpleDateFormat dfs = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        BirtParameter bp1 = new BirtParameter();
        bp1.setName("_date_");
        bp1.setValue(dfs.format(new Date()));
        // Writes into slot 1 of the array supplied by the base class, as day.month.year
        // hours:minutes:seconds; that array needs at least two slots.
        parameters[1] = bp1;
    }
}
