/*
 * Route picker that narrows RouteDirectoryViewer's choices to routes whose coordination is 1, both
 * in quick search and in the list page the button opens.
 */
package ru.raltezo.vms.ui.waybilldanger;

import java.util.logging.Logger;

import ru.raltezo.vms.ui.route.RouteDirectoryViewer;
import ru.raltezo.vms.ui.route.RouteList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

public class RouteDangerViewer<T> extends RouteDirectoryViewer<T> {
    public RouteDangerViewer(UIFactory<T> fb) {
        super(fb);
    }

    @Override
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
        ((RouteSearchCriteria) sc).setQuickSearch(value);
        ((RouteSearchCriteria) sc).setCoordination(1);
        return sc;
    }

    @Override
    public void buttonActionPerfomed() {
        try {
            // A new RouteList is built for the viewer's page key on every press, so no filter
            // state or selection carries over between presses.
            RouteList list = new RouteList(this.getViewerContext().getKeyPage());
            list.getSearchCriteria().setCoordination(1);
            getFactory().newPage(RouteExt.class, RouteList.class, list, this.getViewerContext(), "filterInList");
        } catch (Exception ex) {
            // Failures are logged at severe level and swallowed.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + this.getPresentationClass().getName());
        }
    }
}
