/*
 * Ends any running track playback, sets the check of every selected TSInfo to 0, then moves the
 * table selection to a single row: the first entry of the object's list that is still marked.
 */
package ru.raltezo.vms.ui.searchvehicle;

import java.util.List;

import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;

public class NoMarkAllTS extends BeanViewerAction<ViewerContext> {

    @Override
    public void actionPerformed(Object message) {        
        ((SearchVehicleNearZone) getContext().getParentContext().getObject()).showAllWays.exit();

        List<?> list = (getContext().getPresentator()).getSelectedItems();
        if (list == null || list.size() == 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {

            // The cast assumes every selected item is a TSInfo.
            TSInfo tsi = (TSInfo) list.get(i);
            tsi.setCheck(0);
        }

        List<TSInfo> listO = ((SearchVehicleNearZone) getContext().getParentContext().getObject()).getListTS();
        
        // select the first row that is still marked
        int ind = 0;
        for (int i = 0; i < listO.size(); i++) {
            if (listO.get(i).getCheck().intValue() == 1) {
                ind = i;
                break;
            }
        }
        ((ListViewer) getContext().getPresentator().getViewer()).getTM().setSelectedRows(new int[]{ind});
        // The panel is refreshed after the selection is reset, so it shows the new checks.
        getContext().getParentContext().getPanel().updateUI();

    }

    @Override
    public String getHint() {
        return "Снять пометку с выбранных ТС";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btNoMarkAll;
    }
}
