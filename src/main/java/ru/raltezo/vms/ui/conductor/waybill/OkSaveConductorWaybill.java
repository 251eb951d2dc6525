/*
 * Saves the statistic first when one is present, sets the returned statistic back on the waybill,
 * and then derives the waybill index from the waybill number before calling update.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.WaybillStatisticWSProxy;
import ru.branerix.ws.objects.vms.entities.WaybillStatistic;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

/**
 * Класс для сохранения путевых листов на кондуктора вместе с их статистикой.
 */
public class OkSaveConductorWaybill extends OkWithSave {
	
	WaybillStatisticWSProxy wbsProxy = (WaybillStatisticWSProxy) CurrentProxyFactory.getProxy(WaybillStatistic.class);

	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		ConductorWayBillExt cwb = (ConductorWayBillExt) getObject();
		WaybillStatistic wbs = null;
		if (cwb != null && cwb.getConductorWaybillStatistic() != null) {
			wbs = cwb.getConductorWaybillStatistic();
			// The saved statistic replaces the original on the waybill, so the waybill refers to
			// the stored version.
			wbs = wbsProxy.save(InitializedVariable.context, wbs);
			cwb.setConductorWaybillStatistic(wbs);
		}
		Integer waybillIndex = null;
		// A number that parses becomes the index, so "12" gives 12. A non-numeric or null number
		// throws NumberFormatException, and the index falls back to 1.
		try {
			waybillIndex = Integer.valueOf(cwb.getWaybillNum());
		}
		catch (NumberFormatException e) {
			waybillIndex = 1;
		}
		cwb.setWaybillIndex(waybillIndex);

		update(cwb);
		close();
	}

}
