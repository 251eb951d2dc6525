/*
 * Handles a route change on a route schedule run form. Outside initialization, it updates the
 * field, copies the chosen route into ownedRoute, and clears the first and last stops. It then
 * refreshes those three fields in the panel.
 */
package ru.raltezo.vms.ui.routeschedule;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;

public class RouteFromRSRChange extends ActionCalculatedObject {
	
   public void actionPerformed(Object msg) {
     if (!initializing) {
       FieldPresentation fp = getContext().getPresentator();
       getContext().getParentContext().getPanel().updateField(fp);

       RouteScheduleRunExt rsr = (RouteScheduleRunExt)getContext().getParentContext().getObject();
   	   // When no object is bound, nothing is changed, but the three fields below are still
   	   // refreshed.
   	   if (rsr != null){
   		   rsr.setOwnedRoute(rsr.getRoute());
   		   rsr.setFirstStop(null);
   		   rsr.setLastStop(null);
   	   }
       getContext().getParentContext().getPanel().updateUIForPresentatorName("ownedRoute");
       getContext().getParentContext().getPanel().updateUIForPresentatorName("firstStop");
       getContext().getParentContext().getPanel().updateUIForPresentatorName("lastStop");
     } 
   }
}
