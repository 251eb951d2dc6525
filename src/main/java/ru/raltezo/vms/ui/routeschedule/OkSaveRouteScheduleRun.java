/*
 * Confirms a route schedule run form. It first checks that the departure and return times are set.
 * Both times are then passed through HelpUtils.getRouteScheduleRunTime, and the run is saved
 * through the web-service proxy. After that, the parent viewer and the selection are refreshed and
 * the form closes. A failed check or a failed save shows an error dialog instead and leaves the
 * form open with its edits.
 */
package ru.raltezo.vms.ui.routeschedule;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.utils.MessagesUtils;
import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;

public class OkSaveRouteScheduleRun extends OkWithSave 
{
  public void actionPerformed(Object msg) 
  {
    getContext().getPanel().stopCellEditor();
    getContext().getPanel().updateMainObject();
    RouteScheduleRunExt routeScheduleRunExt = (RouteScheduleRunExt) getObject(); 
    // A null object or a missing time stops here with a message, and the form stays open so the
    // user can fill in the times.
    if (routeScheduleRunExt == null || routeScheduleRunExt.getRunAt() == null || routeScheduleRunExt.getReturnAt() == null) {
      getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Необходимо установить время выхода и возвращения"), new BeanViewerAction[] {new MessageOKButton()});
      getContext().getPanel().updateUI();
      return;
    }
    // Both times are replaced by the HelpUtils result before the object is sent to the service.
    routeScheduleRunExt.setReturnAt(HelpUtils.getRouteScheduleRunTime(routeScheduleRunExt.getReturnAt()));
    routeScheduleRunExt.setRunAt(HelpUtils.getRouteScheduleRunTime(routeScheduleRunExt.getRunAt()));
    RouteScheduleRunWSProxy proxy = (RouteScheduleRunWSProxy) CurrentProxyFactory.getProxy(RouteScheduleRun.class);
    try
    {
    	// The object returned by the service replaces the local reference, so the viewer update
    	// and the selection below use the saved version, not the edited copy.
    	routeScheduleRunExt = (RouteScheduleRunExt)proxy._universalSave(InitializedVariable.context, 
    			routeScheduleRunExt);
      getContext().getParentContext().getPresentator().getViewer().update(routeScheduleRunExt, getContext().getParentContext().getAction());
    	setSelection(routeScheduleRunExt);
      getContext().getPanel().updateUI();    	
    }
    catch(SOAPException se)
    {
      // A SOAP failure shows its detail text, formatted by MessagesUtils, and returns without
      // closing, so the user's input is kept.
      getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Ошибка при сохранении", new String[] {MessagesUtils.formatMessage(se.getDetailMessage())}), new BeanViewerAction[] {new MessageOKButton()});
      getContext().getPanel().updateUI();    	
      return;
    }
    // Reached only after a successful save.
    close();
  }    
}
