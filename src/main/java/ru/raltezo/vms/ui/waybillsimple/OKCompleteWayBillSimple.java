/*
 * Dialog OK action that asks the server to create waybills for the selected transports. It sends
 * the start date, and the number entered on the form as the waybill number field. Form edits are
 * committed before the values are read. Afterward, the list panel two contexts up is refreshed and
 * the dialog closes.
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
import ru.branerix.ws.objects.vms.entities.WayBillSimple;

public class OKCompleteWayBillSimple extends OkWithSave {

	public OKCompleteWayBillSimple() {
	}

	public void actionPerformed(Object message) {

		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();

		Date createDate = ((CompleteWayBillSimpleForm) getObject())
				.getCreateDate();
		Long listID[] = ((CompleteWayBillSimpleForm) getObject())
				.getListID();
		Integer num = ((CompleteWayBillSimpleForm) getObject()).getNum();
		// A missing date falls back to the current moment.
		if (createDate == null) {
			createDate = new Date();
		}
		WayBillSimpleWSProxy proxy = (WayBillSimpleWSProxy) CurrentProxyFactory
				.getProxy(WayBillSimple.class);
		WayBillSimpleSearchCriteria wbsc = new WayBillSimpleSearchCriteria();
		wbsc.setTransportIdList(listID);
		wbsc.setWaybillDateFrom(createDate);
		// String.valueOf turns a null num into the text "null", so that text is sent when no
		// number is set.
		wbsc.setWaybillNum(String.valueOf(num).trim());

		proxy
				.createWayBillSimple(InitializedVariable.context,
						wbsc);

		getContext()
				.getParentContext().getParentContext().getPanel()
				.updateUI();
		close();
	}
}
