/*
 * Runs when a field value changes and rebuilds a MobileDeviceStatusList found three panel contexts
 * up. When the value is 1, it collects the device ids of the mobile devices selected in that panel
 * as the initiator list. Otherwise it sends an empty list. It then stores the value and asks the
 * status list to recompute its initiator and message list before the panel is redrawn.
 */
package ru.raltezo.vms.ui.mobiledevice;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.MobileDevice;
import ru.branerix.ws.objects.vms.ext.MobileDeviceWithTS;

public class ChangeDependentML extends ActionCalculatedObject{

    @Override
    public void actionPerformed(Object arg0) {
        
        FieldPresentation fp = getContext().getPresentator();
        // The edited value is pushed into the panel first, so that the viewer value read below is
        // current.
        getContext().getParentContext().getPanel().updateField(fp);
        List<Long> ll = new ArrayList<Long>();
        PanelContext panContext = getContext().getParentContext().getParentContext().getParentContext();
        MobileDeviceStatusList obj = ((MobileDeviceStatusList)panContext.getObject());
        // Only value 1 uses the selection. Any other value leaves ll as a new empty list, not
        // null.
        if (((Integer)fp.getViewer().getValue()).intValue() == 1){
            List<?> list = panContext.getPanel().getSelectedItems();
            for (int i = 0; i < list.size(); i++) {
                // Items that are not MobileDevice, and devices with a null device id, are skipped.
                // For example, two selected devices, one with a null id, give a one-element list.
                if(list.get(i) instanceof MobileDevice){
                    if (((MobileDeviceWithTS)list.get(i)).getDeviceId() != null){
                        ll.add(((MobileDeviceWithTS)list.get(i)).getDeviceId());
                    }
                }    
            }
            // With value 1 and no usable ids, null is sent instead of an empty list.
            if (ll.size() == 0) ll = null;
        }
        obj.setInitiatorIdList(ll);
        obj.setDependentEL((Integer)fp.getViewer().getValue());
        // Both setters must run before changeInitiator and updateMessagesList, and the outer panel
        // is redrawn last.
        obj.changeInitiator();
        obj.updateMessagesList();
        getContext().getParentContext().getParentContext().getParentContext()
        	.getPanel().updateUI();
    }

}
