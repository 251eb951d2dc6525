/*
 * Toolbar action that opens the trip-run import form for a route schedule as a new page. It binds
 * the schedule taken from the parent context and gives the form the current viewer context.
 */
package ru.raltezo.vms.ui.route.routeimport;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;

public class RouteScheduleRunImportButton extends BeanViewerAction<ViewerContext> {
    
	@Override
    public void actionPerformed(Object message) {
        
		RouteScheduleRunImportForm form = 
                new RouteScheduleRunImportForm(null);
    	
    	// The cast requires the parent context's object to be a RouteSchedule; any other object
    	// throws ClassCastException before the page opens.
    	form.setSchedule((RouteSchedule) getContext().getParentContext().getObject());
    
        getContext().getPresentator().getViewer().getFactory().newPage(
                RouteScheduleRunImportForm.class, 
                RouteScheduleRunImportForm.class, 
                form,
                getContext());
        
    }

	@Override
    public String getHint() {
        return "Импорт рейсов";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btImportTrack;
    }
	
}
