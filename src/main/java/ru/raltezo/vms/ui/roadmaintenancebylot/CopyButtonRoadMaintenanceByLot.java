/*
 * Records the ids of the RoadMaintenanceByLot rows selected in the list. Nothing is copied here:
 * the ids go to the static RoadMaintenanceByLotList.setCopyIdList, so they are held at class
 * level, not per button.
 */
package ru.raltezo.vms.ui.roadmaintenancebylot;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceByLot;

public class CopyButtonRoadMaintenanceByLot extends BeanViewerAction<ViewerContext> {

    @Override
    public void actionPerformed(Object arg0) {
        getContext().getParentContext().getPanel();
        List<?> list = getContext().getPresentator().getSelectedItems();

        List<Long> idList = new ArrayList<Long>();
        
        // If nothing is selected or the selection is null, an empty list is still passed on, never
        // null.
        if(list != null && !list.isEmpty()){
            for(int i = 0; i < list.size(); i++){
                // Each selected item must be a RoadMaintenanceByLot, or this cast throws
                // ClassCastException.
                idList.add(((RoadMaintenanceByLot)list.get(i)).getId());
            }
        }
        RoadMaintenanceByLotList.setCopyIdList(idList);

    }

    @Override
    public String getHint() {
        return "Копировать несколько заданий";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btCopy;
    }

}
