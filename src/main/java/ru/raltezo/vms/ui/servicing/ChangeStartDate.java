/*
 * When the start date changes, copies the start date of the servicing record into its end date
 * while keeping the earlier end time.
 */
package ru.raltezo.vms.ui.servicing;

import java.util.Date;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.ServicingExt;

public class ChangeStartDate extends ActionCalculatedObject {

    @Override
    public void actionPerformed(Object message) {
        
        if (!initializing) {
        ((PanelContext) ((ViewerContext) getContext()).getParentContext()).getPanel().updateMainObject();
        ServicingExt servicingExt = (ServicingExt)((PanelContext) ((ViewerContext) getContext()).getParentContext()).getObject();
        // The end time is read before setEndAt and written back after it, so the earlier value is
        // kept.
        Date time = servicingExt.getTimeEnd();
        servicingExt.setEndAt(servicingExt.getStartAt());
        servicingExt.setTimeEnd(time);
       ((PanelContext) ((ViewerContext) getContext()).getParentContext()).getPanel().updateUI();
        }
     
    }
}
