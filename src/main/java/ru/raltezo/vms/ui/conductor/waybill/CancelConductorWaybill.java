/*
 * Closes the conductor waybill dialog through the base cancel and then redraws the list two
 * contexts up, so the list reflects its current state.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class CancelConductorWaybill extends Cancel {

    @Override
    public void actionPerformed(Object message) {
        super.actionPerformed(message);
        getContext().getParentContext().getParentContext().getPanel().updateUI();
        
    }

}
