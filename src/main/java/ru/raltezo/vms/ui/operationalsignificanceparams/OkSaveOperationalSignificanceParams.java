/*
 * Save action for the operational significance params form. It stops cell editing and copies the
 * panel into the edited object, then flattens the object's event list into a string array, stores
 * the object with update and closes the form.
 */
package ru.raltezo.vms.ui.operationalsignificanceparams;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.OperationalSignificanceEmergancyEvent;
import ru.branerix.ws.objects.vms.entities.ext.OperationalSignificanceParamsExt;

public class OkSaveOperationalSignificanceParams extends OkWithSave {

	public OkSaveOperationalSignificanceParams() {
	}

	@Override
	public void actionPerformed(Object arg0) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();

		OperationalSignificanceParamsExt ops = (OperationalSignificanceParamsExt) getObject();
		String emergancyEvents[] = null;
		if (ops != null && ops.getEvents() != null && !ops.getEvents().isEmpty()) {
			// Array positions match list positions, so a null event leaves a null slot at that
			// index.
			emergancyEvents = new String[ops.getEvents().size()];
			for (int i = 0; i < ops.getEvents().size(); i++) {
				if (ops.getEvents().get(i) != null) {
					emergancyEvents[i] = new String(ops.getEvents().get(i).getEvent());
				}
			}
		}
		ops.setEmergancyEvents(emergancyEvents);
		update(ops);
		close();

	}

}
