/*
 * Sets the check flag to 1 on every selected TSInfo row and then reselects those rows in the
 * table. Selected items are mapped back to their positions in the panel object's getListTS, and
 * those indices go to the table model. showAllWays is exited first.
 */
package ru.raltezo.vms.ui.searchvehicle;

import java.util.List;

import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;

public class MarkAllTS  extends BeanViewerAction<ViewerContext> {

    @Override
    public void actionPerformed(Object message) {

        ((SearchVehicleNearZone) getContext().getParentContext().getObject()).showAllWays.exit();


        List<?> list = (getContext().getPresentator()).getSelectedItems();
        // With nothing selected the action stops after exiting showAllWays and leaves the table
        // unchanged.
        if (list == null || list.size() == 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {

            TSInfo tsi = (TSInfo) list.get(i);
            tsi.setCheck(1);
        }

        List<TSInfo> listO = ((SearchVehicleNearZone) getContext().getParentContext().getObject()).getListTS();
        int[] indd = new int[list.size()];
        int k = 0;
        // Indices are collected in listO order; if the rows at positions 4 and 1 are selected,
        // indd becomes {1, 4}.
        for (int i = 0; i < listO.size(); i++) {
            if (list.contains(listO.get(i))) {
                indd[k++] = i;
            }

        }
        ((ListViewer) getContext().getPresentator().getViewer()).getTM().setSelectedRows(indd);

        getContext().getParentContext().getPanel().updateUI();


    }

    @Override
    public String getHint() {
        return "Пометить выбранные ТС";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btMarkAll;
    }
}
