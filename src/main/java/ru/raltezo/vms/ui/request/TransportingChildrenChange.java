/*
 * Field-change handler for the 'transporting children' field of a planned-rerouting request form.
 * It commits the cell edit, stores the current value on the request via setOld and pushes the
 * object back to the panel. It then shows or hides the three route-related fields from the new
 * value. When they are hidden, it also clears the support flag so the hidden field keeps no stale
 * value.
 */
package ru.raltezo.vms.ui.request;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.Request4PlannedReroutingExt;

public class TransportingChildrenChange extends ActionCalculatedObject {
    public TransportingChildrenChange() {
    }

    @Override
    public void actionPerformed(Object data)
    {
        // Skipped while the form is being filled, so loading an object does not hide fields or
        // reset needSupport.
        if (initializing)
            return;
        // Commits any open cell editor first, so the object read next holds the value just typed.
        getContext().getParentContext().getPanel().stopCellEditor();

        Request4PlannedReroutingExt request1 = (Request4PlannedReroutingExt) getContext().getParentContext().getObject();
        // Stores the current value via setOld before the panel is updated.
        request1.setOld(request1.getTransportingChildren());
        getContext().getParentContext().getPanel().updateMainObject();
        FieldPresentation presentatorProp  = getContext().getPresentator();

        UISetter bvp=getContext().getParentContext().getPanel();

        bvp.updateField(presentatorProp);
        Request4PlannedReroutingExt wo=(Request4PlannedReroutingExt) getContext().getParentContext().getObject();
        // After updateMainObject the panel may have no object; then visibility is left unchanged.
        if(wo==null)return;

        Integer val=wo.getTransportingChildren();
        FieldPresentation fp= bvp.getPresentatorForName("placeBeginning");
        FieldPresentation fpName= bvp.getPresentatorForName("namesOfRoads");
        FieldPresentation fpNeed= bvp.getPresentatorForName("needSupport");
        // the route fields are only shown when children are transported
        if(new Integer(1).equals(val))
        {
            ((BeanPanel)bvp).setVisibleToField(fp,true);
            ((BeanPanel)bvp).setVisibleToField(fpName,true);
            ((BeanPanel)bvp).setVisibleToField(fpNeed,true);
        }
        else
        {
            ((BeanPanel)bvp).setVisibleToField(fp,false);
            ((BeanPanel)bvp).setVisibleToField(fpName,false);
            ((BeanPanel)bvp).setVisibleToField(fpNeed,false);
            // Any value other than 1, including null, resets needSupport to 0. Example: switching
            // from 1 to 0 hides the fields and sends needSupport 0 back through setObject.
            wo.setNeedSupport(0);
            bvp.setObject(wo);
        }
        // Repaints after either branch so the visibility changes appear.
        bvp.updateUI();
    }
}
