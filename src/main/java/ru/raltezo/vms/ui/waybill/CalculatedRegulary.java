/*
 * Toolbar action on a single waybill's edit panel. It commits pending cell edits, builds an
 * event-log text from the waybill's index and date, and asks the waybill web service to recompute
 * regularity for that one id. It then repaints the panel. Cell editing is stopped and the main
 * object updated first, so that the object returned by getObject includes the user's unsaved
 * input.
 */
package ru.raltezo.vms.ui.waybill;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;

public class CalculatedRegulary extends OkWithSave {
	/**
	 * Day.month.year pattern used only for the event-log text. SimpleDateFormat is not
	 * thread-safe, which is why each action instance holds its own.
	 */
	DateFormat df = new SimpleDateFormat("dd.MM.yyyy");
	@Override
	public String getHint() {
		return "Расчет регулярности";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btRegulary;
	}

	@Override
	public String getName() {
		return "Расчет регулярности";
	}
	
	/**
	 * The proxy is looked up once, when the action instance is created.
	 */
	WayBillWSProxy proxy = (WayBillWSProxy)CurrentProxyFactory.getProxy(WayBill.class);

	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		WayBillExt w = (WayBillExt)getObject();
		// Stays null for an unsaved waybill without an id, and that skips the service call below.
		Long[] idList = null;
		String str = new String("Расчет регулярности путевого листа ");
		if (w!=null && w.getId() != null) {
			idList = new Long[]{w.getId()};
			if (w.getWaybillIndex()!=null) {
				str = str.concat(w.getWaybillIndex().toString());
			}
			if (w.getWaybillDate()!=null) {
				str = str.concat(" от "+df.format(w.getWaybillDate()));
			}
		}
		// The log entry is written even when there is no id, and then it holds only the base text.
		HelpUtils.addRecordInEventLog(str);
		if ((idList != null)) {
			WayBillSearchCriteria sc = new WayBillSearchCriteria();
			sc.setIdList(idList);
			sc.setBeforeDelete(0);
			proxy.updateRegularityByWaybillList(InitializedVariable.context, sc); 
		}
		// Repaints the panel after the server call.
		getContext().getPanel().updateUI();
	}
}
