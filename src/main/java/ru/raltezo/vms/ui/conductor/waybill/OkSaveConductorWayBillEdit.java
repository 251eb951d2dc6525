/*
 * Saves the cash-desk waybill being edited, closes the form, and opens a "cash" page for a new
 * empty waybill under the parent context.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.ws.objects.vms.entities.TicketRoll;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

public class OkSaveConductorWayBillEdit extends OkWithSave {
	ConductorWayBillWSProxy proxy = (ConductorWayBillWSProxy) CurrentProxyFactory
			.getProxy(ConductorWayBillExt.class);

	@Override
	public String getName() {
		return "Переход к обработке";
	}

	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		ConductorWayBillExt obj = (ConductorWayBillExt) getContext().getObject();
		// The rolls array is what gets saved, so the ticket-roll list edited in the panel is
		// copied into it first.
		obj.setRolls(obj.getTicketRoll().toArray(new TicketRoll[obj.getTicketRoll().size()]));
		obj = (ConductorWayBillExt) proxy._universalSave(InitializedVariable.context, obj);
		close();
		// The new page starts from a blank waybill with no fields preset.
		ConductorWayBillExt cwbNew = new ConductorWayBillExt();
		getContext().getParentContext().getPresentator().getViewer().getFactory()
				.newPage(null, ConductorWayBillExt.class, cwbNew,
						getContext().getParentContext(), "cash");

	}

	@Override
	public String getIcon() {
		return ResourceStrings.btArrowRight;
	}

}
