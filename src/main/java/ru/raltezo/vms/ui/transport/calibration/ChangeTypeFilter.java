/*
 * Switches the items list of a DeviceParameterCalibration between two content views when its type
 * filter field changes. The work is skipped while the inherited initializing flag is set.
 */
package ru.raltezo.vms.ui.transport.calibration;

import java.util.List;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCalibration;

public class ChangeTypeFilter extends ActionCalculatedObject {

    @Override
    public void actionPerformed(Object context) {
        if (!initializing) {
            FieldPresentation fp = getContext().getPresentator();
            // The field is updated on the panel before the calibration object is read below.
            getContext().getParentContext().getPanel().updateField(fp);

            DeviceParameterCalibration calibration = (DeviceParameterCalibration) getContext().getParentContext().getObject();
            String keyView = "";
            // The null check comes first because the Integer is unboxed in the comparison. Type
            // filter 1 picks the koridor view; null or any other value, such as 2, leaves the
            // empty key, which is then applied to the list viewer and to each of its actions.
            if (calibration.getTypeFilter() != null && calibration.getTypeFilter() == 1)
                keyView = "koridor";

            FieldPresentation fpList = getContext().getParentContext().getPanel().getPresentatorForName("items");
            ListViewer listViewer = (ListViewer)fpList.getViewer();
            listViewer.setPropertyField("keyContentView", keyView);
            List<BeanViewerAction<ViewerContext>> actions = listViewer.getActions();
            for (BeanViewerAction<ViewerContext> action : actions) {
                action.setKeyView(keyView);
            }
            listViewer.wasChange();

            getContext().getParentContext().getPanel().updateUIForPresentatorName("items");
        }
    }
}
