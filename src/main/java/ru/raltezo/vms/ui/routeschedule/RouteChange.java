/*
 * Handles a change of the route field on a route schedule form. Outside initialization, it pushes
 * the field value into the panel, clears the first and last stops on the edited object, and
 * refreshes the firstStop, lastStop and oldID fields.
 */
package ru.raltezo.vms.ui.routeschedule;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleExt;

public class RouteChange extends ActionCalculatedObject {
  public void actionPerformed(Object msg) {
    // The initializing flag skips this reset while the form is being filled, so stops loaded with
    // the object are not wiped.
    if (!initializing) {
      FieldPresentation fp = getContext().getPresentator();
      getContext().getParentContext().getPanel().updateField(fp);

      RouteScheduleExt rs = (RouteScheduleExt)getContext().getParentContext().getObject();
      rs.setFirstStop(null);
      rs.setLastStop(null);
      getContext().getParentContext().getPanel().updateUIForPresentatorName("firstStop");
      getContext().getParentContext().getPanel().updateUIForPresentatorName("lastStop");
      getContext().getParentContext().getPanel().updateUIForPresentatorName("oldID");
      
    } 
  }
}
