/*
 * Toolbar action that opens a route list page built from the current viewer context so the user
 * can pick routes; it also supplies the button's hint and icon.
 */
package ru.raltezo.vms.ui.waybillcalendar;

import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.route.RouteList;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class AdderRoute extends BeanViewerAction<ViewerContext> {

    public AdderRoute() {
    }

    @Override
    public void actionPerformed(Object source) {
        RouteList form = null;
        try {
            // The list is built for the context's key page; if construction fails, the trace is
            // printed and no page is opened.
            form = new RouteList(getContext().getKeyPage());
        } catch (ExceptionInConstructor e) {
            e.printStackTrace();
            return;
        }
        // Opens the list as a new page in the same context, using the "selectedFilterInList"
        // presentation.
        getContext().getPresentator().getViewer().getFactory().newPage(
                RouteList.class, RouteList.class, form, getContext(), "selectedFilterInList");
    }
    
    
    public String getHint() {
            return "Добавить маршруты";
    }

    public String getIcon() {
        return ResourceStrings.btAddRoute;
    }
}
