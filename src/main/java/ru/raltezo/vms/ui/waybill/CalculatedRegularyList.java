/*
 * List-view variant of the regularity recalculation. It takes the rows selected in the presenter
 * and copies their ids into an array in selection order. It appends each row's index and date to
 * one event-log message and sends the whole array to the waybill service in a single call.
 * Afterwards it repaints the parent context's panel rather than its own.
 */
package ru.raltezo.vms.ui.waybill;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.buttons.DataExchangeButton;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.WayBillWSProxy;
import ru.branerix.ws.objects.vms.WaybillUI;
import ru.branerix.ws.objects.vms.entities.WayBill;

public class CalculatedRegularyList extends DataExchangeButton {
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

	WayBillWSProxy proxy = (WayBillWSProxy)CurrentProxyFactory.getProxy(WayBill.class);

	@Override
	public void actionPerformed(Object message) {
		Long[] idList = null;
		List<?> list = getContext().getPresentator().getSelectedItems();
		// The array is sized to the whole selection, so a null row leaves its slot null instead of
		// shifting later ids forward.
		idList = new Long[list.size()];
		// Each non-null row appends its index, then the separator and its formatted date followed
		// by two spaces, so several rows run together in one line.
		String str = new String("Рассчет регулярности путевых листов ");
		if (list != null && !list.isEmpty()) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i)!= null)
				{

					// Selected items are cast to WaybillUI; any other row type throws
					// ClassCastException here.
					idList[i] =  ((WaybillUI)list.get(i)).getId();
					if (((WaybillUI)list.get(i)).getWaybillIndex()!=null) {
						str = str.concat(((WaybillUI)list.get(i)).getWaybillIndex().toString());
					}
					if (((WaybillUI)list.get(i)).getWaybillDate()!=null) {
						str = str.concat(" от "+df.format(((WaybillUI)list.get(i)).getWaybillDate())+"  ");
					}
				}
			}
		}
		HelpUtils.addRecordInEventLog(str);
		if ((idList != null)) {
			proxy.updateRegularityByWaybillIdList(InitializedVariable.context, idList); 
			System.out.println("updateRegularityByWaybillIdList " + idList);
		}
		
		// Repaints the parent context's panel, which hosts the list the selection came from.
		getContext().getParentContext().getPanel().updateUI();
		
	}
}
