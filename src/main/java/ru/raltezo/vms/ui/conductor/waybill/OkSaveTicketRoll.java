/*
 * Confirms an edited ticket roll without saving it to the server, then recomputes the parent
 * waybill's starting sum from all of its rolls.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import java.math.BigDecimal;
import java.util.List;

import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.TicketRollExt;

public class OkSaveTicketRoll extends OkWithoutSave {
	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		TicketRollExt trExt = (TicketRollExt) getContext().getObject();
		// The roll is marked as newly added and set back on the panel before update.
		trExt.setNewlyAdded(1);
		getContext().getPanel().setObject(trExt);
		update(getObject());
		// Pulls the grandparent panel's values into the waybill before its roll list is summed.
		getContext().getParentContext().getParentContext()
				.getPanel().updateMainObject();
		ConductorWayBillExt obj = (ConductorWayBillExt) getContext()
				.getParentContext().getParentContext().getObject();
		List<TicketRollExt> objList = obj.getTicketRoll();
		// Adds every roll's starting amount from zero; rolls of 100 and 250.50 give 350.50.
		BigDecimal sum = new BigDecimal(0.0);
		for (int i = 0; i < objList.size(); i++) {
			sum = sum.add(objList.get(i).getSummaBegin());
		}
		obj.setSummaBegin(sum);
		getContext().getParentContext().getParentContext()
				.getPanel().setObject(obj);
		getContext().getParentContext().getParentContext()
				.getPanel().updateUI();
		close();
	}
}
