/*
 * Defines an action, hinted as route import and shown with the track-import icon, that on each use
 * builds a new RouteImportForm with a null argument and opens it as a new page through the current
 * viewer's factory, keyed by the form class.
 */
package ru.raltezo.vms.ui.route.routeimport;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class RouteImportButton extends BeanViewerAction<ViewerContext> {
    
    @Override  
    public void actionPerformed(Object message) {     
        RouteImportForm form = new RouteImportForm(null);
        getContext().getPresentator().getViewer()
        .getFactory().newPage(RouteImportForm.class, RouteImportForm.class, form, getContext());
    }     

    @Override
    public String getHint() {
        return "Импорт маршрутов";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btImportTrack;
    }  
}
