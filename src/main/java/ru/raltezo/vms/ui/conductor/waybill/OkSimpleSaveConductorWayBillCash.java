/*
 * Saves a cash-desk waybill, but refuses while any of its ticket rolls shows zero tickets handed
 * in to the cash desk.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.TicketRollExt;

public class OkSimpleSaveConductorWayBillCash extends OkWithSave {
	ConductorWayBillWSProxy proxy = (ConductorWayBillWSProxy) CurrentProxyFactory
			.getProxy(ConductorWayBillExt.class);

	@Override
	public String getName() {
		return "Сохранить";
	}

	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		ConductorWayBillExt cwb = (ConductorWayBillExt) getContext().getObject();
		boolean f = false;
		// Stops at the first roll whose in-cash count is exactly 0. A null count does not equal 0
		// here, so it does not block the save.
		for (int i = 0; i < cwb.getTicketRoll().size(); i++) {
			if (new Integer(0).equals(cwb.getTicketRoll().get(i).getTicketInCash())) {
				f = true;
				break;
			}
		}
		if (f) {
			getContext().getParentContext().getPresentator().getViewer()
					.getFactory()
					.runMessageEx(
							new ErrorMessage("Ошибка",
									new String[] { "Нельзя закрыть БУЛ с несданными в кассу катушками." }),
							new BeanViewerAction[] { new MessageOKButton() });
			// Returns without saving or closing, so the user can correct the rolls and try again.
			return;
		}
		cwb = (ConductorWayBillExt) proxy._universalSave(InitializedVariable.context, cwb);
		// The saved waybill replaces the panel's object before the form closes.
		getContext().getPanel().setObject(cwb);
		getContext().getPanel().updateUI();
		close();
	}

}
