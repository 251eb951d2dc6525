/*
 * Toolbar action that removes the routes selected in a list viewer from the parent waybill
 * calendar. It rebuilds the calendar's route array without the selected entries, then asks the
 * parent panel to refresh only its "routes" view.
 */
package ru.raltezo.vms.ui.waybillcalendar;

import java.util.List;

import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.WaybillCalendar;

public class RemoverRoute extends RemoverButton {

    @Override
    public void actionPerformed(Object source) {
        List<Object> selectedItems = ((BigContentViewer) getContext().getPresentator().getViewer()).getSelectedItems();

        // Nothing is selected, so the calendar is left unchanged.
        if (selectedItems == null || selectedItems.size() <= 0) {
            return;
        }
        System.out.println("deleted start");
        // Pending cell edits are stopped and the panel is pushed into the main object first, so
        // the routes read below include the user's latest edits.
        getContext().getParentContext().getPanel().stopCellEditor();
        getContext().getParentContext().getPanel().updateMainObject();
        WaybillCalendar wbc = (WaybillCalendar) getContext().getParentContext().getObject();
        Route[] routes = null;
        // Size equals current routes minus selected items; for example, 5 routes with 2 selected
        // gives an array of 3. If the selection is as large as the route list or larger, the array
        // stays null and the calendar ends up with null routes.
        if ((wbc.getRoutes().length - selectedItems.size()) > 0) {
            routes = new Route[wbc.getRoutes().length - selectedItems.size()];
        }
        int index = 0;
        int prov = 0;
        int prov1 = 0;
        boolean fsverh = false;
        // Unselected routes are copied in their original order, matched by equals against every
        // selected item.
        for (prov = 0; prov < wbc.getRoutes().length; prov++) {
            fsverh = false;
            for (prov1 = 0; prov1 < selectedItems.size(); prov1++) {
                if (wbc.getRoutes()[prov].equals(selectedItems.get(prov1))) {
                    fsverh = true;
                }
            }
            if (fsverh == false) {
                // Caps writes at the array size, so selected items that match no route cannot push
                // the index past the end.
                if (index < wbc.getRoutes().length - selectedItems.size()) {
                    routes[index] = wbc.getRoutes()[prov];
                    index++;
                }
            }
        }
        wbc.setRoutes(routes);
        getContext().getParentContext().getPanel().updateUIForPresentatorName("routes");
    }
}
