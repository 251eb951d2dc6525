/*
 * Dialog OK action that asks the server to create waybills in one batch for the selected
 * transports on a single route. Form edits are committed first. The criteria then carry the
 * transport IDs, the route ID and the start date. After the call, the list panel two contexts up
 * is refreshed and the dialog closes.
 */
package ru.raltezo.vms.ui.waybillsimple;

import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.WayBillSimpleWSProxy;
import ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;

/**
 * Пакетное создание путевых листов по выбранному транспорту и маршруту.
 */
public class OKCompleteWayBillBash extends OkWithSave {

	public OKCompleteWayBillBash() {
	}

	public void actionPerformed(Object object) {

		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();

		Date createDate = ((CompleteWayBillBashForm) getObject())
				.getCreateDate();
		Long listID[] = ((CompleteWayBillBashForm) getObject())
				.getListID();
		Route route = ((CompleteWayBillBashForm) getObject()).getRoute();
		// A missing date falls back to the current moment, not to the start of today.
		if (createDate == null) {
			createDate = new Date();
		}
		WayBillSimpleWSProxy proxy = (WayBillSimpleWSProxy) CurrentProxyFactory
				.getProxy(WayBillSimple.class);
		WayBillSimpleSearchCriteria wbsc = new WayBillSimpleSearchCriteria();
		wbsc.setTransportIdList(listID);
		// The route must be chosen; without it nothing is created and the dialog stays open.
		if (route == null) {
			return;
		}
		// Only the single chosen route is sent, wrapped in a one-element array.
		wbsc.setRouteIdList(new Long[] { route.getId() });
		wbsc.setWaybillDateFrom(createDate);

		proxy.createWayBillSimple4Bash(InitializedVariable.context,
				wbsc);

		getContext()
				.getParentContext().getParentContext().getPanel()
				.updateUI();
		close();
	}
}
